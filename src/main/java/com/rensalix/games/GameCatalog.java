/*
 * Builds, once at class load, the ordered, immutable list of game configurations, pairing each
 * Game with a language, ad network, client info and app id. Most entries are chained straight into
 * the list; those needing a field written directly (key, variant, languages) are first kept as
 * named builders. find walks that list in order and returns the first entry for a game and
 * language on the GOOGLE network, so list order decides which entry wins if two ever match.
 */
package com.rensalix.games;

import com.google.common.collect.ImmutableList;

import java.util.List;

import static com.rensalix.games.AdNetwork.AMAZON;
import static com.rensalix.games.AdNetwork.GOOGLE;
import static com.rensalix.games.ClientInfo.DEFAULT;
import static com.rensalix.games.Engine.CHECKERS_AMERICAN;
import static com.rensalix.games.Engine.CHECKERS_BRAZILIAN;
import static com.rensalix.games.Engine.CHECKERS_GERMAN;
import static com.rensalix.games.Engine.CHECKERS_INTL;
import static com.rensalix.games.Engine.CHECKERS_ITALIAN;
import static com.rensalix.games.Engine.CHECKERS_RUSSIAN;
import static com.rensalix.games.Engine.CHECKERS_SPANISH;
import static com.rensalix.games.Engine.CHECKERS_THAI;
import static com.rensalix.games.Game.CHECKERS;
import static com.rensalix.games.Game.CHESS;
import static com.rensalix.games.Game.CONNECT_FOUR;
import static com.rensalix.games.Game.GOMOKU;
import static com.rensalix.games.Game.LINES;
import static com.rensalix.games.Game.MINESWEEPER;
import static com.rensalix.games.Game.REVERSI;
import static com.rensalix.games.Game.SOLITAIRE;
import static com.rensalix.games.Game.SUDOKU;
import static com.rensalix.games.Game.TZFE;
import static com.rensalix.games.Game.XIANGQI;
import static com.rensalix.games.Language.AMERICAN;
import static com.rensalix.games.Language.ARABIC;
import static com.rensalix.games.Language.BRAZILIAN;
import static com.rensalix.games.Language.CHINESE;
import static com.rensalix.games.Language.DUTCH;
import static com.rensalix.games.Language.ENGLISH;
import static com.rensalix.games.Language.FRENCH;
import static com.rensalix.games.Language.GERMAN;
import static com.rensalix.games.Language.INDONESIAN;
import static com.rensalix.games.Language.ITALIAN;
import static com.rensalix.games.Language.JAPANESE;
import static com.rensalix.games.Language.KOREAN;
import static com.rensalix.games.Language.RUSSIAN;
import static com.rensalix.games.Language.SPANISH;
import static com.rensalix.games.Language.TAIWAN;
import static com.rensalix.games.Language.THAI;
import static com.rensalix.games.Language.TURKISH;
import static com.rensalix.games.Language.VIETNAMESE;
import static com.rensalix.games.Language.WORLDWIDE;

public final class GameCatalog {
	/**
	 * Immutable and fixed once the static block ends; find scans it in order.
	 */
	static final List<GameConfig> games;

	static {
		// Kept as a named builder because key is a plain field with no chained setter, and it must
		// be set before build copies it.
		final GameConfig.Builder chessVietnameseBuilder =
				GameConfig.builder(CHESS, VIETNAMESE, GOOGLE, DEFAULT, "YOUR_APP_ID");
		chessVietnameseBuilder.key = "chess";
		// setLanguages replaces the default empty list with these four in this order; the two font
		// names are appended to the builder's font list.
		final GameConfig chessVietnamese = chessVietnameseBuilder
				.setLanguages(RUSSIAN, SPANISH, VIETNAMESE, INDONESIAN)
				.addFonts("fontRussian", "fontLatin").build();
		// The only AMAZON chess entry, for WORLDWIDE; find never returns it because it matches
		// GOOGLE only.
		final GameConfig chessAmazon = GameConfig.builder(CHESS, WORLDWIDE, AMAZON, DEFAULT, "")
				.setLanguages(RUSSIAN, VIETNAMESE, SPANISH, JAPANESE, INDONESIAN)
				.addFonts("fontRussian", "fontLatin", "fontJapanese").build();
		// addHouseAds appends "houseAds" plus the RUSSIAN code, so the font list gains one entry
		// named for this config's own language.
		final GameConfig chessRussian =
				GameConfig.builder(CHESS, RUSSIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build();
		// This and the plain chess entries after it take their variant from CHESS, keep a null
		// key, and leave the languages and fonts lists empty.
		final GameConfig chessJapanese = GameConfig.builder(CHESS, JAPANESE, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessFrench = GameConfig.builder(CHESS, FRENCH, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessItalian = GameConfig.builder(CHESS, ITALIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessDutch = GameConfig.builder(CHESS, DUTCH, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessIndonesian =
				GameConfig.builder(CHESS, INDONESIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build();
		final GameConfig chessGerman = GameConfig.builder(CHESS, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessArabic = GameConfig.builder(CHESS, ARABIC, GOOGLE, DEFAULT, "").build();
		final GameConfig chessSpanish = GameConfig.builder(CHESS, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID").build();
		final GameConfig chessBrazilian = GameConfig.builder(CHESS, BRAZILIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build();

		// Each checkers builder is kept so its variant can be reassigned, since builder() starts
		// every one at CHECKERS_INTL, taken from Game.CHECKERS.
		final GameConfig.Builder checkersRussian = GameConfig.builder(CHECKERS, RUSSIAN, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addHouseAds().addFonts(AssetPacks.CHECKERS_STANDARD);
		// Overrides the variant after the chained calls; it is read only when build is called
		// inside the list below.
		checkersRussian.variant = CHECKERS_RUSSIAN;
		final GameConfig.Builder checkersThai = GameConfig.builder(CHECKERS, THAI, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addHouseAds().addFonts(AssetPacks.CHECKERS_STANDARD);
		checkersThai.variant = CHECKERS_THAI;
		// AssetPacks.CHECKERS_SPANISH is shared with the Italian entry; the two Spanish builders
		// differ only in network.
		final GameConfig.Builder checkersSpanish = GameConfig.builder(CHECKERS, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addHouseAds().addFonts(AssetPacks.CHECKERS_SPANISH);
		checkersSpanish.variant = CHECKERS_SPANISH;
		// Same game and language as checkersSpanish but on AMAZON, so find returns checkersSpanish
		// for CHECKERS and SPANISH.
		final GameConfig.Builder checkersSpanishAmazon = GameConfig.builder(CHECKERS, SPANISH, AMAZON, DEFAULT, "YOUR_APP_ID")
				.addHouseAds().addFonts(AssetPacks.CHECKERS_SPANISH);
		checkersSpanishAmazon.variant = CHECKERS_SPANISH;
		final GameConfig.Builder checkersAmerican = GameConfig.builder(CHECKERS, AMERICAN, GOOGLE, DEFAULT, "YOUR_APP_ID");
		// Sets only the config key; sorting uses Game.key, which stays "checkers" for this entry.
		checkersAmerican.key = "checkersus2";
		checkersAmerican.addFonts(AssetPacks.CHECKERS_STANDARD);
		checkersAmerican.variant = CHECKERS_AMERICAN;
		final GameConfig.Builder checkersBrazilian = GameConfig.builder(CHECKERS, BRAZILIAN, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addFonts(AssetPacks.CHECKERS_STANDARD);
		checkersBrazilian.variant = CHECKERS_BRAZILIAN;
		// Here the asset pack is added before the house ads entry, so the font list order is the
		// reverse of the other checkers entries that have both.
		final GameConfig.Builder checkersItalian = GameConfig.builder(CHECKERS, ITALIAN, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addFonts(AssetPacks.CHECKERS_SPANISH).addHouseAds();
		checkersItalian.variant = CHECKERS_ITALIAN;
		final GameConfig.Builder checkersGerman = GameConfig.builder(CHECKERS, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addFonts(AssetPacks.CHECKERS_STANDARD);
		checkersGerman.variant = CHECKERS_GERMAN;
		// The French and Dutch entries take AssetPacks.CHECKERS_INTL and the CHECKERS_INTL
		// variant.
		final GameConfig.Builder checkersFrench = GameConfig.builder(CHECKERS, FRENCH, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addHouseAds().addFonts(AssetPacks.CHECKERS_INTL);
		checkersFrench.variant = CHECKERS_INTL;
		final GameConfig.Builder checkersDutch = GameConfig.builder(CHECKERS, DUTCH, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addFonts(AssetPacks.CHECKERS_INTL);
		checkersDutch.variant = CHECKERS_INTL;

		// Adds the house ads name for AMERICAN directly, rather than through addHouseAds, which
		// would use this config's WORLDWIDE code.
		final GameConfig.Builder tzfe = GameConfig.builder(TZFE, WORLDWIDE, GOOGLE, DEFAULT, "YOUR_APP_ID")
				.addFonts("houseAds" + AMERICAN.code);
		// Direct field write: every Language constant in declaration order, replacing the empty
		// default; setLanguages later replaces it again.
		tzfe.languages = ImmutableList.copyOf(Language.values());

		final GameConfig.Builder solitaire = GameConfig.builder(SOLITAIRE, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID");
		// Sets only the config key; Game.SOLITAIRE keeps key "solitaire" for sorting.
		solitaire.key = "mx.solitario";

		// ImmutableList.of keeps this order and rejects null elements; the builders held above are
		// built here, after their fields are set. tzfe.setLanguages(ENGLISH) replaces the full
		// list, so that entry carries ENGLISH only, and solitaire gains its SPANISH house ads
		// entry here.
		games = ImmutableList.of(
				chessVietnamese,
				chessAmazon,
				chessRussian,
				chessJapanese,
				chessFrench,
				chessItalian,
				chessDutch,
				chessIndonesian,
				chessGerman,
				chessArabic,
				chessSpanish,
				chessBrazilian,

				GameConfig.builder(CHESS, AMERICAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(CHESS, TURKISH, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),

				GameConfig.builder(GOMOKU, VIETNAMESE, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.GOMOKU_VIETNAMESE).addHouseAds().build(),
				GameConfig.builder(GOMOKU, JAPANESE, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.GOMOKU_ASIAN).build(),
				GameConfig.builder(GOMOKU, KOREAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds()
						.addFonts(AssetPacks.GOMOKU_ASIAN).build(),
				GameConfig.builder(GOMOKU, CHINESE, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.GOMOKU_ASIAN).build(),

				GameConfig.builder(XIANGQI, VIETNAMESE, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),
				GameConfig.builder(XIANGQI, TAIWAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),

				GameConfig.builder(LINES, VIETNAMESE, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(LINES, RUSSIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),
				GameConfig.builder(LINES, ITALIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(LINES, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(LINES, AMERICAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),

				GameConfig.builder(REVERSI, JAPANESE, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.REVERSI).build(),
				GameConfig.builder(REVERSI, THAI, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.REVERSI).build(),
				GameConfig.builder(REVERSI, AMERICAN, GOOGLE, DEFAULT, "YOUR_APP_ID")
						.addFonts(AssetPacks.REVERSI).build(),

				checkersRussian.build(),
				checkersThai.build(),
				checkersSpanish.build(),
				checkersSpanishAmazon.build(),
				checkersAmerican.build(),
				checkersBrazilian.build(),
				checkersItalian.build(),
				checkersGerman.build(),
				checkersFrench.build(),
				checkersDutch.build(),

				GameConfig.builder(MINESWEEPER, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(MINESWEEPER, KOREAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(MINESWEEPER, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(MINESWEEPER, RUSSIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),

				GameConfig.builder(CONNECT_FOUR, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(CONNECT_FOUR, ITALIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(CONNECT_FOUR, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),
				GameConfig.builder(CONNECT_FOUR, FRENCH, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),

				GameConfig.builder(SUDOKU, SPANISH, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(SUDOKU, ITALIAN, GOOGLE, DEFAULT, "YOUR_APP_ID").build(),
				GameConfig.builder(SUDOKU, GERMAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),
				GameConfig.builder(SUDOKU, FRENCH, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),
				GameConfig.builder(SUDOKU, KOREAN, GOOGLE, DEFAULT, "YOUR_APP_ID").addHouseAds().build(),

				tzfe.setLanguages(ENGLISH).build(),

				solitaire.addHouseAds().build());
	}

	// Only configs for the Google network are matched.
	public static GameConfig find(final Game game, final Language language) {
		// Linear scan in list order; the first match wins.
		for (final GameConfig config : games) {
			// Identity comparison: matches only the very same constant objects, such as the CHESS
			// instance, not an equal copy.
			if (config.game == game && config.language == language && config.network == GOOGLE) {
				return config;
			}
		}

		// No GOOGLE entry for this pair, e.g. CHESS with WORLDWIDE, whose only entry is on AMAZON.
		return null;
	}
}

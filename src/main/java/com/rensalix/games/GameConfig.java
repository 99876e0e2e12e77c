/*
 * Describes one catalog entry: a game with its language, ad network, client info, app id, extra
 * languages, font or asset names and engine variant. Builder takes the variant from the Game and
 * lets setLanguages, addFonts and addHouseAds adjust state before build.
 */
package com.rensalix.games;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class GameConfig implements Comparable {
	public final Game game;
	public final Language language;
	public final String key;
	final AdNetwork network;
	final ClientInfo clientInfo;
	final String appId;
	final List<Language> languages;
	final List<String> fonts;
	final Engine variant;

	GameConfig(final Builder builder) {
		game = builder.game;
		language = builder.language;
		network = builder.network;
		clientInfo = builder.clientInfo;
		key = builder.key;
		// Both lists are taken by reference, so adding fonts to the same builder after build also
		// changes this config.
		languages = builder.languages;
		fonts = builder.fonts;
		variant = builder.variant;
		appId = builder.appId;
	}

	@Override
	public final int compareTo(final Object another) {
		// Throws ClassCastException if another is not a GameConfig.
		return sortKey().compareTo(((GameConfig) another).sortKey());
	}

	private String sortKey() {
		// Joined with no separator and compared as one string, not field by field.
		return this.game.key + this.language.code + this.network.name;
	}

	public static Builder builder(final Game game,
			final Language language,
			final AdNetwork network,
			final ClientInfo clientInfo,
			final String appId) {
		// The variant starts as the game's own; callers may overwrite it afterwards.
		return new Builder(game, language, network, clientInfo, appId, game.variant);
	}

	public static final class Builder {
		final Game game;
		final Language language;
		final AdNetwork network;
		final ClientInfo clientInfo;
		final String appId;
		String key;
		List<Language> languages = ImmutableList.of();
		List<String> fonts = new ArrayList<>();
		Engine variant;

		public Builder(final Game game,
				final Language language,
				AdNetwork adNetwork,
				ClientInfo clientInfo,
				final String appId,
				final Engine variant) {
			this.game = game;
			this.language = language;
			this.network = adNetwork;
			this.clientInfo = clientInfo;
			this.appId = appId;
			this.variant = variant;
		}

		public final Builder setLanguages(final Language... languages) {
			// Replaces any earlier list rather than appending to it.
			this.languages = ImmutableList.copyOf(languages);
			return this;
		}

		public final Builder addFonts(final String... fonts) {
			// Appends in call order; a null name makes copyOf throw NullPointerException.
			this.fonts.addAll(ImmutableList.copyOf(fonts));
			return this;
		}

		public final Builder addHouseAds() {
			// Uses this builder's language, e.g. SPANISH gives "houseAds" plus its code.
			return this.addFonts("houseAds" + this.language.code);
		}

		public final GameConfig build() {
			return new GameConfig(this);
		}
	}
}

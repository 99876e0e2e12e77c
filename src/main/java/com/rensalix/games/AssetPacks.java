package com.rensalix.games;

/**
 * Names of the font packs a game config adds.
 */
final class AssetPacks {
	/**
	 * Plain names: checkers has three packs and gomoku two; the game configs pick among them.
	 */
	static final String CHECKERS_STANDARD = "fontCheckers";
	static final String CHECKERS_SPANISH = "fontCheckersSpanish";
	static final String CHECKERS_INTL = "fontCheckersIntl";
	static final String GOMOKU_VIETNAMESE = "fontGomokuVietnamese";
	static final String GOMOKU_ASIAN = "fontGomokuAsian";
	static final String REVERSI = "fontReversi";

	private AssetPacks() {
	}
}

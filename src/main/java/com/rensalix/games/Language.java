package com.rensalix.games;

/**
 * Market language of a game config; the code forms the config's sort key and house-ads names.
 */
public enum Language {
	/**
	 * Two-letter codes; some, like us, br, tw and ww, name markets rather than languages.
	 */
	AMERICAN("us"),
	ARABIC("ar"),
	BRAZILIAN("br"),
	CHINESE("cn"),
	DUTCH("nl"),
	ENGLISH("en"),
	FRENCH("fr"),
	GERMAN("de"),
	INDONESIAN("id"),
	ITALIAN("it"),
	JAPANESE("ja"),
	KOREAN("ko"),
	RUSSIAN("ru"),
	SPANISH("es"),
	TAIWAN("tw"),
	THAI("th"),
	TURKISH("tr"),
	VIETNAMESE("vi"),
	WORLDWIDE("ww");

	public final String code;

	Language(final String code) {
		this.code = code;
	}
}

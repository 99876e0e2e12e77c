/*
 * Defines shared Locale constants, groups them into Latin-script and Asian sets, and derives the
 * matching sets of language codes. Static fields initialize in textual order, so the locale sets
 * must stay above the code sets built from them.
 */
package com.rensalix.ae;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

import java.util.Locale;
import java.util.Set;

public final class LanguageCodes {
    public static final Locale
            VIETNAMESE = new Locale("vi"),
            SPANISH = new Locale("es"),
            RUSSIAN = new Locale("ru"),
            INDONESIAN = new Locale("in"),
            JAPANESE = new Locale("ja"),
            PORTUGUESE = new Locale("pt"), ENGLISH = new Locale("en"),
            ITALIAN = new Locale("it"), THAI = new Locale("th"),
            FRENCH = new Locale("fr"), KOREAN = new Locale("ko"),
            GERMAN = new Locale("de"), DUTCH = new Locale("nl"),
            ARABIC = new Locale("ar"), TURKISH = new Locale("tr"),
            TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE, SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE;

    public static final Set<Locale>
        LATIN_LOCALES = ImmutableSet.of(VIETNAMESE, SPANISH, INDONESIAN, ENGLISH, PORTUGUESE, Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN, DUTCH, TURKISH),
        ASIAN_LOCALES = ImmutableSet.of(TRADITIONAL_CHINESE, SIMPLIFIED_CHINESE, JAPANESE, KOREAN);

    public static final Set<String>
        LATIN_LANGUAGES = toLanguageCodes(LATIN_LOCALES),
        ASIAN_LANGUAGES = toLanguageCodes(ASIAN_LOCALES);

    /**
     * Maps each locale to its language code and drops duplicates: both Chinese locales give zh, so
     * ASIAN_LANGUAGES holds three codes, zh, ja and ko, from four locales.
     */
    private static Set<String> toLanguageCodes(Set<Locale> locales)
    {
        return ImmutableSet.copyOf(FluentIterable.from(locales)
                .transform(LanguageCodeFunction.getInstance()).toList());
    }
}

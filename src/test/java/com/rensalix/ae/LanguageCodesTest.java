/*
 * Pins both language-code sets and the locale that LocaleFactory supplies from LocaleModule;
 * ImmutableSet equality ignores order, so only membership counts.
 */
package com.rensalix.ae;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableSet;
import java.util.Locale;
import org.junit.Test;

public class LanguageCodesTest {

    @Test
    public void localesReduceToTheirLanguageCodes() {
        assertEquals(ImmutableSet.of("vi", "es", "in", "en", "pt", "fr", "de", "it", "nl", "tr"),
                LanguageCodes.LATIN_LANGUAGES);
        // The two Chinese locales collapse into one code.
        assertEquals(ImmutableSet.of("zh", "ja", "ko"), LanguageCodes.ASIAN_LANGUAGES);
    }

    @Test
    public void theLocaleSuppliedIsSpanish() {
        // Locale equality also compares country and variant, so the supplied locale must be plain
        // Spanish.
        assertEquals(new Locale("es"), new LocaleFactory(new LocaleModule()).get());
    }
}

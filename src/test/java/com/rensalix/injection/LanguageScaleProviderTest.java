/*
 * Checks that the size LanguageScaleProvider gives depends on the locale's language; the locale is
 * supplied by a lambda, so each call can set its own.
 */
package com.rensalix.injection;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class LanguageScaleProviderTest {

    private static int sizeFor(String language) {
        return new LanguageScaleProvider(new AppModule(), () -> new Locale(language)).get().getSize();
    }

    @Test
    public void sizeFollowsTheLanguage() {
        assertEquals(700, sizeFor("ja"));
        // Different languages can share a size: in and fr both give 660.
        assertEquals(660, sizeFor("in"));
        assertEquals(660, sizeFor("fr"));
        assertEquals(540, sizeFor("es"));
        assertEquals(540, sizeFor(""));
    }
}

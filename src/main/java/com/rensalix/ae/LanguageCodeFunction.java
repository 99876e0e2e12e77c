/*
 * Guava Function singleton that maps a Locale to its getLanguage code for
 * FluentIterable.transform; the private constructor keeps INSTANCE the only object.
 */
package com.rensalix.ae;

import com.google.common.base.Function;

import java.util.Locale;

final class LanguageCodeFunction implements Function<Locale, String> {
    private static final LanguageCodeFunction INSTANCE = new LanguageCodeFunction();

    public static Function<Locale, String> getInstance() { return INSTANCE; }

    private LanguageCodeFunction(){}

    @Override
    public String apply(Locale input) {
        return input.getLanguage();
    }
}

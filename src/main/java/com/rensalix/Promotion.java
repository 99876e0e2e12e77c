/*
 * Defines two plain value holders for a promotion. Config says whether the promo shows, and
 * carries its icon name, locale and text. PromoText carries a title and a message. Every field is
 * final and set once in its constructor.
 */
package com.rensalix;

import java.util.Locale;

/**
 * The app the launch promotes, and the words and icon it is promoted with.
 */
public final class Promotion {

    public static final class Config {
        public final boolean showPromo;
        public final String iconName;
        public final Locale locale;
        public final PromoText promoText;

        public Config(boolean showPromo, String iconName, Locale locale, PromoText promoText) {
            this.showPromo = showPromo;
            this.iconName = iconName;
            this.locale = locale;
            this.promoText = promoText;
        }
    }

    public static final class PromoText {
        public final String title;
        public final String message;

        public PromoText(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    /**
     * Private, so the outer class serves only as a namespace.
     */
    private Promotion() {
    }
}

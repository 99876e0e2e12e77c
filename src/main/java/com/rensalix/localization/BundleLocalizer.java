package com.rensalix.localization;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Reads texts from properties bundles on the class path, in the best match for the locale.
 */
public final class BundleLocalizer implements Localizer {
    private final Map<String, ResourceBundle> bundles = new HashMap<>();

    public BundleLocalizer(BundleNames names, LocalizationSettings settings, Locale locale) {
        for (String name : names.names) {
            // Loaded eagerly: a missing bundle throws MissingResourceException here, not at
            // lookup.
            bundles.put(name, ResourceBundle.getBundle(settings.folder + "/" + name, locale));
        }
    }

    @Override
    public String getText(String bundle, String key) {
        ResourceBundle texts = bundles.get(bundle);
        // An unknown bundle or key falls back to the key itself instead of throwing.
        if (texts == null || !texts.containsKey(key)) {
            return key;
        }
        return texts.getString(key);
    }
}

package com.rensalix.localization;

/**
 * Where the bundles' properties files are, as a class path folder, e.g. "i18n".
 */
public final class LocalizationSettings {
    /**
     * Give it without a trailing slash; a slash and the bundle name are appended.
     */
    final String folder;

    public LocalizationSettings(String folder) {
        this.folder = folder;
    }
}

package com.rensalix.localization;

/**
 * Texts shown to the player, looked up by bundle and key.
 */
public interface Localizer {
    /**
     * @return the text for the key in the named bundle, or the key itself when it has none
     */
    String getText(String bundle, String key);
}

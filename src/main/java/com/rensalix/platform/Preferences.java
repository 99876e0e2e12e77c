package com.rensalix.platform;

/**
 * Flags the game remembers between launches, kept in libGDX preferences.
 */
public final class Preferences {
    private final com.badlogic.gdx.Preferences preferences;

    public Preferences(com.badlogic.gdx.Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Only presence is read, since set always stores true.
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void set(String key) {
        // Flushed at once, so the flag is persisted right after it is set.
        preferences.putBoolean(key, true);
        preferences.flush();
    }
}

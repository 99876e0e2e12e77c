/*
 * Keeps the sound switch in libGDX Preferences under one key, read as on while unset. toggle
 * writes the flipped value and flushes at once, so the value holds on the next launch.
 */
package com.rensalix.sound;

import com.badlogic.gdx.Preferences;

/**
 * Whether sound is on, remembered between launches; on at first.
 */
public final class SoundSettings {
    private static final String KEY = "volume_on";
    private final Preferences preferences;

    public SoundSettings(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isOn() {
        return preferences.getBoolean(KEY, true);
    }

    public void toggle() {
        preferences.putBoolean(KEY, !isOn());
        preferences.flush();
    }
}

package com.rensalix.gameplay;

/**
 * Kept with the game screen's dependencies; the screen restores the autosave itself in start().
 */
public final class RestoreHelper {
}

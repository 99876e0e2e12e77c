package com.rensalix;

/**
 * Whether the app is built around play against the computer or between two people.
 */
public enum GameMode {
    ONE_PLAYER,
    TWO_PLAYER
}

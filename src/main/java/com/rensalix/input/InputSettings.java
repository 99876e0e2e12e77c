package com.rensalix.input;

/**
 * Settings of touch input; the game screen keeps them with its dependencies.
 */
public final class InputSettings {
}

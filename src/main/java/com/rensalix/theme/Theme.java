package com.rensalix.theme;

/**
 * The look of the board that the game screen registers for its views.
 */
public interface Theme {
}

package com.rensalix.boardapi;

/**
 * Draws the board as text, top row first.
 */
public interface BoardRenderer {
    String render();
}

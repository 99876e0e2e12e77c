package com.rensalix.boardapi;

/**
 * Tells whether a move may be made now.
 */
public interface MoveValidator<MOVE> {
    boolean isValid(MOVE move);
}

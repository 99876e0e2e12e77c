package com.rensalix.online;

/**
 * A participant's outcome of a finished online match.
 */
public enum ParticipantOutcome {
    WIN,
    LOSS,
    TIE,
    NONE
}

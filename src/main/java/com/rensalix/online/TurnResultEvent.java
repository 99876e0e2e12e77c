package com.rensalix.online;

import java.util.List;

/**
 * The last turn of a match and each participant's outcome, in the match's participant order.
 */
public final class TurnResultEvent {
    public final TurnData turnData;
    /**
     * Indexed like the match's participants, so a list in another order would credit the wrong
     * player.
     */
    public final List<ParticipantOutcome> outcomes;

    public TurnResultEvent(TurnData turnData, List<ParticipantOutcome> outcomes) {
        this.turnData = turnData;
        this.outcomes = outcomes;
    }
}

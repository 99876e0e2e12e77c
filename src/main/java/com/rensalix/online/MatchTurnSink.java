package com.rensalix.online;

/**
 * Receives the turns of online matches.
 */
public interface MatchTurnSink {
    /**
     * @param ignoreId Whether to take the turn even when it is not for the current match.
     */
    void onTurn(TurnData data, boolean ignoreId);
}

package com.rensalix.online;

/**
 * Sends the local player's turns and the match result to the online match.
 */
public interface TurnBasedListener {
    void sendTurn(TurnData turnData);

    void finishMatch(TurnResultEvent turnResult);
}

package com.google.android.gms.games.multiplayer.turnbased;

/**
 * Stand-in for Play Games' OnTurnBasedMatchUpdateReceivedListener: a(match) gets a match update.
 */
public interface a_2 {
    void a(TurnBasedMatch match);
}

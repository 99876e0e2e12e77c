package com.google.android.gms.games.multiplayer;

import java.io.Serializable;

/**
 * Stand-in for Play Games' match Participant: i() is the participant id, f() the display name.
 */
public final class Participant implements Serializable {
    private final String participantId;
    public final String playerId;
    private final String displayName;

    public Participant(String participantId, String playerId, String displayName) {
        this.participantId = participantId;
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String i() {
        return participantId;
    }

    public String f() {
        return displayName;
    }
}

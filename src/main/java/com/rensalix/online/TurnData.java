package com.rensalix.online;

import java.util.List;

/**
 * A turn of an online match as the match service hands it over: the payload is the serialized
 * game, null for a match that has no turn yet.
 */
public final class TurnData {
    /**
     * FinishMatchRunnable and TakeTurnRunnable send this id, not the id of the controller's
     * current match.
     */
    public final String id;
    public final PlayerInfo inviter;
    public final List<PlayerInfo> players;
    /**
     * Null for a match with no turn yet, so readers must check it before deserializing.
     */
    public final byte[] payload;
    public final int version;
    public final boolean complete;

    public TurnData(String id, PlayerInfo inviter, List<PlayerInfo> players, byte[] payload,
            int version, boolean complete) {
        this.id = id;
        this.inviter = inviter;
        this.players = players;
        this.payload = payload;
        this.version = version;
        this.complete = complete;
    }
}

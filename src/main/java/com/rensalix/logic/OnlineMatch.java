package com.rensalix.logic;

import com.rensalix.online.TurnData;

/**
 * The online match being played, or none (inactive). Its committed moves are those of the last
 * turn received or sent; moves after them go out as the extra moves of the next export.
 */
public final class OnlineMatch {
    /**
     * NONE has no id, so isActive is false for it.
     */
    static final OnlineMatch NONE = new OnlineMatch(null, null, 0);

    public final String matchId;
    public final TurnData data;
    final int committedMoves;

    OnlineMatch(String matchId, TurnData data, int committedMoves) {
        this.matchId = matchId;
        this.data = data;
        this.committedMoves = committedMoves;
    }

    public boolean isActive() {
        // A match with an id stays active until its data is marked complete. A match without data
        // counts as active.
        return matchId != null && (data == null || !data.complete);
    }
}

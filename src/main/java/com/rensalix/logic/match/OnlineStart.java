package com.rensalix.logic.match;

import com.rensalix.online.TurnData;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * A received turn starts a new online game with these settings.
 */
public final class OnlineStart {
    public final TwoPlayerBoardGameSettings settings;
    /**
     * Passed with match to newGame. An online game without match data is not started.
     */
    public final String matchId;
    public final TurnData match;

    public OnlineStart(TwoPlayerBoardGameSettings settings, String matchId, TurnData match) {
        this.settings = settings;
        this.matchId = matchId;
        this.match = match;
    }
}

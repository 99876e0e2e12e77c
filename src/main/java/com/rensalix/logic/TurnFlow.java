package com.rensalix.logic;

import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.logging.Logger;
import com.rensalix.online.TurnData;
import com.rensalix.serializable.state.GameStateSerializer;

/**
 * What a turn of an online match works with: the session that plays the received moves, the
 * current match, the reading of the received game and the game's moves.
 */
public final class TurnFlow<TYPE, COORD, DIM, MOVE> {
    public final GameSession<TYPE, COORD, DIM, MOVE> session;
    public final EventBus<GameEvent> events;
    public final Logger log;
    public final Matches matches;
    public final GameStateSerializer serializer;
    public final GameStateManager<TYPE, COORD, DIM, MOVE> moveMerger;
    public final GameRecord<TYPE, COORD, DIM, MOVE> game;
    public final GameSession<TYPE, COORD, DIM, MOVE> moveHandler;
    public final Matches online;

    TurnFlow(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.session = engine.session;
        this.events = engine.events;
        this.log = engine.log;
        this.matches = engine.matches;
        this.serializer = engine.serializer;
        this.moveMerger = engine.stateManager;
        this.game = engine.record;
        this.moveHandler = engine.session;
        this.online = engine.matches;
    }

    /**
     * Takes the turn as the match's latest: the board now holds the match's moves.
     */
    public void updateMatch(TurnData data) {
        matches.set(new OnlineMatch(data.matchId, data, game.history.moves().size()));
        session.board.modified = false;
    }
}

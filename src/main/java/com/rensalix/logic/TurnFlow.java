package com.rensalix.logic;

import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.logging.Logger;
import com.rensalix.online.ParticipantOutcome;
import com.rensalix.online.PlayerInfo;
import com.rensalix.online.TurnBasedListener;
import com.rensalix.online.TurnData;
import com.rensalix.online.TurnResultEvent;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.GameStateSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * What a turn of an online match works with: the session that plays the received moves, the
 * current match, the reading of the received game and the game's moves; and the listener that the
 * local player's turns and the result go to.
 */
public final class TurnFlow<TYPE, COORD, DIM, MOVE> {
    public final GameSession<TYPE, COORD, DIM, MOVE> session;
    public final EventBus<GameEvent> events;
    public final Logger log;
    public final Matches matches;
    public final GameStateSerializer serializer;
    public final GameStateManager<TYPE, COORD, DIM, MOVE> moveMerger;
    public final GameRecord<TYPE, COORD, DIM, MOVE> record;
    /**
     * The same session as session.
     */
    public final GameSession<TYPE, COORD, DIM, MOVE> moveHandler;
    /**
     * The same Matches as matches.
     */
    public final Matches online;
    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;

    TurnFlow(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
        this.session = engine.session;
        this.events = engine.events;
        this.log = engine.log;
        this.matches = engine.matches;
        this.serializer = engine.serializer;
        this.moveMerger = engine.stateManager;
        this.record = engine.record;
        this.moveHandler = engine.session;
        this.online = engine.matches;
    }

    /**
     * Takes the turn as the match's latest: the board now holds the match's moves.
     */
    public void updateMatch(TurnData data) {
        // The committed count becomes the number of moves now recorded. The next export therefore
        // has no extra moves until another move is made.
        matches.set(new OnlineMatch(data.id, data, record.history.moves().size()));
        session.board.modified = false;
    }

    /**
     * After the local player's move, the game as exported goes to the current match, which then
     * holds its moves. A game that this move ended has already finished the match.
     */
    void sendTurn() {
        // No turn is sent without an active match, that is offline or once the match is complete.
        if (matches.current().isActive()) {
            TurnData turn = turn(false);
            engine.matchListener.sendTurn(turn);
            // The sent turn becomes the current match, so the moves just sent count as committed.
            updateMatch(turn);
        }
    }

    /**
     * Once the game of the current match has ended, finishes the match with each participant's
     * outcome, in participant order; the local player is the human side.
     */
    void finishMatch() {
        // Returns while the game is still running. Also returns once the match is complete, so a
        // match is finished only once.
        if (!matches.current().isActive() || session.progress.isRunning()) {
            return;
        }
        TurnData turn = turn(true);
        GameSide winner = engine.state.getWinner();
        boolean localWins = winner == engine.setups.current().settings.getHumanSide();
        List<ParticipantOutcome> outcomes = new ArrayList<>();
        for (PlayerInfo player : turn.players) {
            // The inviter's outcome follows the local result and every other participant gets the
            // opposite. E.g. a local loss gives the inviter LOSS and the others WIN; no winner
            // gives TIE to all.
            outcomes.add(winner == null ? ParticipantOutcome.TIE
                    : player.id.equals(turn.inviter.id) == localWins ? ParticipantOutcome.WIN
                    : ParticipantOutcome.LOSS);
        }
        engine.matchListener.finishMatch(new TurnResultEvent(turn, outcomes));
        // The stored data is now complete, so isActive turns false and no further turn goes out.
        updateMatch(turn);
    }

    /**
     * Keeps the match's id, inviter, players and version, and only the game bytes and the complete
     * flag are new. The export runs while the old match is current, so its extra moves are the
     * moves made since the last turn.
     */
    private TurnData turn(boolean complete) {
        TurnData data = matches.current().data;
        return new TurnData(data.id, data.inviter, data.players, moveMerger.export(),
                data.version, complete);
    }
}

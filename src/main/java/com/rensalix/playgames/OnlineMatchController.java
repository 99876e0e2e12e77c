/*
 * Follows one turn-based match at a time in currentMatch and links Play Games match results to the
 * game's MatchTurnSink. startMatch builds the match configuration and queues the start task, and
 * its result comes back to onMatchInitiated. Updates arriving through a, handleMatchUpdated and
 * onMatchInitiated go through updateMatch, which decides whether to adopt the match and whether to
 * load it. loadGame turns currentMatch into TurnData on the executor, and sendTurn and finishMatch
 * send the game's turns and results back, provided they carry the current match's id.
 */
package com.rensalix.playgames;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.common.base.Objects;
import com.rensalix.common.provider.Provider;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.online.ParticipantOutcome;
import com.rensalix.online.PlayerInfo;
import com.rensalix.online.TurnBasedListener;
import com.rensalix.online.TurnData;
import com.rensalix.online.TurnResultEvent;
import com.rensalix.signin.ActivityState;
import com.rensalix.tasks.EventLogger;
import com.rensalix.ui.PendingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class OnlineMatchController
    implements
      com.google.android.gms.games.multiplayer.turnbased.a_2,
      TurnBasedListener
{
    final Activity activity;
    final Logger logger;
    final ActivityState gameHelper;
    final EventLogger taskRunner;
    final Provider<MatchTurnSink> matchListener;
    private final Executor executor;
    final PendingTask pendingTask;

    /**
     * Shared between the task callbacks and the executor task in loadGame; it is null until a
     * match is started or updated.
     */
    public TurnBasedMatch currentMatch;

    public OnlineMatchController(Activity activity, Executor executor,
        LoggerFactory loggerFactory, ActivityState gameHelper,
        EventLogger mainThreadTaskRunner, Provider<MatchTurnSink> matchListener)
    {
        this.activity = activity;
        this.executor = executor;
        this.logger = loggerFactory.getLogger(getClass());
        this.gameHelper = gameHelper;
        this.taskRunner = mainThreadTaskRunner;
        this.matchListener = matchListener;
        this.pendingTask = new PendingTask();
    }

    void registerTurnListener()
    {
        this.taskRunner.run("registerListener", RegisterListenerRunnable.create(this));
    }

    void startMatch(
        final ArrayList<String> invitees, final int smallAutoMatch,
        final int bigAutoMatch)
    {
        final Bundle autoMatchCriteria;
        // Auto-match criteria are built only for a positive smallAutoMatch; zero or a negative
        // value starts the match with invitees alone.
        if (smallAutoMatch > 0)
        {
            autoMatchCriteria =
            com.google.android.gms.games.multiplayer.realtime.b_2.a(smallAutoMatch,
                bigAutoMatch);
        }
        else
        {
            autoMatchCriteria = null;
        }

        final com.google.android.gms.games.multiplayer.turnbased.c_2.a_2 builder =
            com.google.android.gms.games.multiplayer.turnbased.c_2.e();
        // Passes 1 when there are no auto-match criteria and 2 when there are.
        builder.a(autoMatchCriteria == null ? 1 : 2);
        builder.a(autoMatchCriteria).a();

        // An empty invitee list adds nothing to the builder; the list must not be null.
        if (!invitees.isEmpty())
        {
            builder.a(invitees);
        }

        // The pending task begun here is ended at the top of onMatchInitiated.
        pendingTask.begin(activity);
        taskRunner.run("startOnlineMatch", StartMatchRunnable.create(this, builder),
            com.google.common.base.Optional.of(MatchInitiatedCallback.create(this)));
    }

    void onMatchInitiated(
        com.google.android.gms.games.multiplayer.turnbased.f.a_2 result)
    {
        // Ended before any check, so it ends even when the result is rejected below.
        pendingTask.end(activity);

        final TurnBasedMatch match = result.c();
        if (!isJoinable(result.b().c()))
        {
            return;
        }

        // A result where match.n() is non-null goes through the forced update path; otherwise the
        // match is adopted as a new one and loaded with update set to true.
        if (match.n() != null)
        {
            updateMatch(match, true);
        }
        else
        {
            logger.log("Start a new online match.");
            currentMatch = match;
            loadGame(true);
        }
    }

    void updateMatch(TurnBasedMatch match,
        boolean updateWithoutCheckingForCurrentMatch)
    {
        // The match is adopted when the update is forced, when none is held yet, or when c()
        // matches the held one. For example, holding match A and getting B unforced keeps A, yet
        // the switches below still run and loadGame reloads A.
        if (updateWithoutCheckingForCurrentMatch
            || currentMatch == null
            || Objects.equal(currentMatch.c(),
                match.c()))
        {
            currentMatch = match;
        }

        int status = match.f();
        int turnStatus = match.g();
        logger.log("Update match with status %d, turn status %d", status,
            turnStatus);

        // Cancelled and expired matches return without loading, auto-matching ones load at once,
        // and a complete match loads only if its turn status is also complete.
        switch (status)
        {
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                logger.log("This game was canceled!");
                return;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                logger.log("This game is expired.  So sad!");
                return;
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                logger.log("We're still waiting for an automatch partner, but still load anyway");
                loadGame(updateWithoutCheckingForCurrentMatch);
                return;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE)
                {
                    logger.log("Match is finished, but still load the game to the UI.");
                    loadGame(updateWithoutCheckingForCurrentMatch);
                    return;
                }
                // With no break here, a complete match whose turn status is not complete goes on
                // to the turn-status switch.
                logger.log(
                    "This game is over; someone finished it!  You can only finish it now.");
        }

        // OK, it's active. Check on turn status.
        switch (turnStatus)
        {
            // Both my turn and their turn load the game; an invited status only logs, and any
            // other turn status does nothing.
            case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                logger.log("It is my turn.");
                loadGame(updateWithoutCheckingForCurrentMatch);
                return;
            case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                logger.log("It is not my turn. Still update the game.");
                loadGame(updateWithoutCheckingForCurrentMatch);
                return;
            case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                logger.log("Still waiting for invitations.\n\nBe patient!");
        }
    }

    void loadGame(final boolean update)
    {
        // Without a listener provider or a current match, nothing is loaded and the sink is not
        // called.
        if (matchListener == null || currentMatch == null)
        {
            return;
        }

        // Runs on the executor; it reads currentMatch once when it runs, so a later update may be
        // the one loaded, and every part of the turn comes from that one match.
        executor.execute(() -> {
            final MatchTurnSink turnListener = matchListener.get();

            final TurnBasedMatch match = currentMatch;
            // The local participant is found from the Play Games API client that the sign-in
            // helper holds at the time the task runs.
            final Participant me = match.a_(match.a(com.google.android.gms.games.b_2.o
                .a(gameHelper.getApiClient())));

            final com.google.common.collect.ImmutableList<PlayerInfo> players = com.google.common.collect.ImmutableList.copyOf(
                com.google.common.collect.FluentIterable.from(match.i())
                    .transform(new ParticipantToPlayerInfo(this)).toList());

            // checkNotNull throws with the message "gameId" when match.c() is null, before onTurn
            // is called.
            turnListener
                .onTurn(
                    new TurnData(com.google.common.base.Preconditions.checkNotNull(match.c(),
                        "gameId"), toPlayerInfo(me), players,
                        match.n(), match.u(),
                        match.j() == TurnBasedMatch.MATCH_STATUS_COMPLETE),
                    update);
        });
    }

    static PlayerInfo toPlayerInfo(Participant p)
    {
        return new PlayerInfo(p.i(), p.f());
    }

    /**
     * Turns from the game are sent only for the match now held; with no current match every turn
     * is dropped.
     */
    private boolean isSameMatch(TurnData turnData)
    {
        if (currentMatch == null)
        {
            return false;
        }
        if (!Objects.equal(turnData.id, currentMatch.c()))
        {
            logger.log("Mismatch match id. Ignore turn.");
            return false;
        }
        return true;
    }

    ////////////////////////////////////////
    /////////// TurnBasedListener
    ////////////////////////////////////////

    @Override
    public final void sendTurn(final TurnData turnData)
    {
        if (!isSameMatch(turnData))
        {
            return;
        }

        // The listener registration is queued ahead of the take-turn task on the same taskRunner.
        registerTurnListener();
        logger.log("Sending turn data to the network player.");
        this.taskRunner.run("takeTurn", TakeTurnRunnable.create(this, turnData));
    }

    @Override
    public final void finishMatch(final TurnResultEvent turnResult)
    {
        final TurnData turnData = turnResult.turnData;

        if (!isSameMatch(turnData))
        {
            return;
        }

        registerTurnListener();

        // Outcomes are matched to participant ids by position, so turnResult.outcomes must have an
        // entry at every index of this list.
        final List<String> participantIds = currentMatch.w();
        final List<ParticipantResult> results = new ArrayList<>();

        for (int i = 0; i < participantIds.size(); i++)
        {
            final String participantId = participantIds.get(i);
            final ParticipantOutcome outcome = turnResult.outcomes.get(i);
            final int googleOutcome;
            // A null outcome makes the switch throw; any outcome other than WIN, LOSS or TIE is
            // reported as no result.
            switch (outcome)
            {
                case WIN:
                    googleOutcome = ParticipantResult.MATCH_RESULT_WIN;
                    break;
                case LOSS:
                    googleOutcome = ParticipantResult.MATCH_RESULT_LOSS;
                    break;
                case TIE:
                    googleOutcome = ParticipantResult.MATCH_RESULT_TIE;
                    break;
                default:
                    googleOutcome = ParticipantResult.MATCH_RESULT_NONE;
                    break;
            }
            // No placing is ever given; only the outcome is set.
            final int placing = ParticipantResult.PLACING_UNINITIALIZED;
            results.add(new ParticipantResult(participantId, googleOutcome, placing));
        }

        logger
            .log("Update game finished status to the network player. Participant results = %s",
                results);

        // When the held match already has complete status, the no-result task is queued and the
        // results built above are only logged.
        if (currentMatch.f() == TurnBasedMatch.MATCH_STATUS_COMPLETE)
        {
            taskRunner.run("finishMatchNoResult", FinishMatchNoResultRunnable.create(this));
        }
        else
        {
            // Finish the match.
            taskRunner.run("finishMatch", FinishMatchRunnable.create(this, turnData, results));
        }
    }

    ////////////////////////////////////////
    //////////// end of TurnBasedListener
    ////////////////////////////////////////

    void handleMatchUpdated(
        com.google.android.gms.games.multiplayer.turnbased.f.c_2 result)
    {
        logger.log("Process update match result.");

        // Only results passing isJoinable are looked at. A match for which p() holds is stored
        // without loading, and any other match is updated only on the local player's turn.
        final TurnBasedMatch match = result.c();
        if (!isJoinable(result.b().c()))
        {
            return;
        }

        if (match.p())
        {
            currentMatch = match;
            return;
        }

        final int turnStatus = match.g();

        switch (turnStatus)
        {
            case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                logger.log("It is my turn. Updating the match.");
                updateMatch(match, false);
                return;
            default:
                logger.log("It is not my turn. Doing nothing.");
                return;
        }
    }

    /**
     * Only the status codes 0 and 5 are accepted; every other code rejects the result.
     */
    private static boolean isJoinable(int statusCode)
    {
        switch (statusCode)
        {
            case 0:
            case 5:
                return true;
            default:
                    return false;
        }
    }

    /**
     * Updates the match with the new state. Call this from the outside of the controller.
     */
    @Override
    public final void a(TurnBasedMatch match)
    {
        // Process it only when it is ready.
        if (matchListener != null)
        {
            // The update is unforced, so a match with a different id does not replace the one
            // being followed.
            logger.log("Receive a new online match update. Update it.");
            updateMatch(match, false);
        }
    }
}

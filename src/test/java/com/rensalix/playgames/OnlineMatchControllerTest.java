/*
 * Checks OnlineMatchController against a signed-in ActivityState. Each turn the controller hands
 * to the sink is recorded, along with its ignoreId flag and in call order. The tests cover a new
 * match's first turn, sending turns and results only for the current match, and mapping outcomes
 * to per-participant results. They also check that a completed match is not given results again.
 */
package com.rensalix.playgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.common.util.concurrent.MoreExecutors;
import com.rensalix.common.provider.Provider;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.online.ParticipantOutcome;
import com.rensalix.online.TurnData;
import com.rensalix.online.TurnResultEvent;
import com.rensalix.signin.ActivityState;
import com.rensalix.tasks.EventLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineMatchControllerTest {
    /**
     * turns and ignoreIds stay index-aligned: entry i of each comes from the same sink call.
     */
    private final List<TurnData> turns = new ArrayList<>();
    private final List<Boolean> ignoreIds = new ArrayList<>();
    private OnlineMatchController controller;
    private GoogleApiClient apiClient;

    @Before
    public void signIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.com", "com.google"));
        LoggerFactory loggers = new LoggerFactory();
        ActivityState helper = new ActivityState(activity, loggers);
        // setup comes before connect, and the api client is read only after connect.
        helper.setup(null);
        helper.connect();
        apiClient = helper.apiClient;
        Provider<MatchTurnSink> sink = new Provider<>();
        // The sink is registered before the controller is built, so it already receives the first
        // turn of a new match.
        sink.register((data, ignoreId) -> {
            turns.add(data);
            ignoreIds.add(ignoreId);
        });
        controller = new OnlineMatchController(activity, MoreExecutors.directExecutor(), loggers,
            helper, new EventLogger(activity, loggers), sink);
    }

    private TurnBasedMatch startMatchWith(String opponent) {
        // Starts with one invited opponent; the list is a mutable ArrayList, and both numbers are
        // 0.
        controller.startMatch(new ArrayList<>(Arrays.asList(opponent)), 0, 0);
        return controller.currentMatch;
    }

    private TurnData turn(String matchId, byte[] payload) {
        // A turn with only the match id and payload set; everything else is null, 0 or false.
        return new TurnData(matchId, null, null, payload, 0, false);
    }

    @Test
    public void startingAMatchHandsTheSinkANewGame() {
        // With no invited opponents and 1 for both numbers, the match is expected to be
        // auto-matching.
        controller.startMatch(new ArrayList<>(), 1, 1);
        TurnBasedMatch match = controller.currentMatch;
        assertEquals(TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING, match.f());
        // The first turn of a new match reaches the sink with ignoreId true.
        assertTrue(ignoreIds.get(0));
        assertEquals(match.c(), turns.get(0).id);
        // A new game carries no payload, and its inviter is the signed-in account.
        assertNull(turns.get(0).payload);
        assertEquals("me@example.com", turns.get(0).inviter.name);
    }

    @Test
    public void turnsAndResultsAreSentOnlyForTheCurrentMatch() {
        TurnBasedMatch match = startMatchWith("rival@example.com");
        // The id "other" does not match the current match, so neither this turn nor the result
        // below may change it.
        controller.sendTurn(turn("other", new byte[] {1}));
        controller.finishMatch(new TurnResultEvent(turn("other", null),
            Arrays.asList(ParticipantOutcome.WIN, ParticipantOutcome.LOSS)));
        assertEquals(0, match.u());
        assertEquals(TurnBasedMatch.MATCH_STATUS_ACTIVE, match.f());

        // The same call with the current match's id does go through.
        controller.sendTurn(turn(match.c(), new byte[] {1}));
        assertArrayEquals(new byte[] {1}, match.n());
        assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, match.g());
        // Sending a turn leaves the controller registered on the api client as its update
        // listener.
        assertEquals(controller, apiClient.updateListener);
    }

    @Test
    public void finishingMapsTheResultPerParticipant() {
        // Three invited opponents; the four outcomes below are matched by index to the entries of
        // match.w().
        controller.startMatch(new ArrayList<>(Arrays.asList("a", "b", "c")), 0, 0);
        TurnBasedMatch match = controller.currentMatch;
        controller.finishMatch(new TurnResultEvent(turn(match.c(), null), Arrays.asList(
            ParticipantOutcome.WIN, ParticipantOutcome.LOSS, ParticipantOutcome.TIE,
            ParticipantOutcome.NONE)));
        int[] expected = {ParticipantResult.MATCH_RESULT_WIN, ParticipantResult.MATCH_RESULT_LOSS,
            ParticipantResult.MATCH_RESULT_TIE, ParticipantResult.MATCH_RESULT_NONE};
        for (int i = 0; i < 4; i++) {
            assertEquals(match.w().get(i), match.results.get(i).participantId);
            assertEquals(expected[i], match.results.get(i).result);
        }
        // The first finish changes match.p(), yet the match stays the controller's current one.
        assertTrue(match.p());
        assertEquals(match, controller.currentMatch);

        // A match that is already complete is finished without sending results again.
        controller.finishMatch(new TurnResultEvent(turn(match.c(), null), Arrays.asList(
            ParticipantOutcome.LOSS, ParticipantOutcome.WIN, ParticipantOutcome.WIN,
            ParticipantOutcome.WIN)));
        assertEquals(ParticipantResult.MATCH_RESULT_WIN, match.results.get(0).result);
    }
}

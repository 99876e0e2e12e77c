/*
 * Checks SimulatedPlayGamesApi without any service: scores are kept per leaderboard according to
 * its sort order, and a saved game loads back. Quick match and rematch each hand the sink a new
 * turn. The sink asserts that every turn arrives with ignoreId true.
 */
package com.rensalix.playgames;

import static org.junit.Assert.*;

import com.rensalix.common.provider.Provider;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.online.TurnData;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;
import com.rensalix.playgames.leaderboard.SortOrder;
import com.rensalix.serializable.settings.AIDifficulty;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimulatedPlayGamesApiTest {
    private final List<TurnData> turns = new ArrayList<>();
    private final SimulatedPlayGamesApi api;

    public SimulatedPlayGamesApiTest() {
        Provider<MatchTurnSink> sink = new Provider<>();
        sink.register((data, ignoreId) -> {
            assertTrue(ignoreId);
            turns.add(data);
        });
        // EASY maps to "easy" with smaller-is-better; the second info, "pvp" with
        // larger-is-better, is the one the PVP tests read.
        api = new SimulatedPlayGamesApi(new LoggerFactory(), sink, new LeaderboardIdMap(
            Collections.singletonMap(AIDifficulty.EASY,
                new LeaderboardInfo("easy", SortOrder.SMALLER_IS_BETTER)),
            new LeaderboardInfo("pvp", SortOrder.LARGER_IS_BETTER)));
    }

    @Test
    public void onlyABetterScoreReplacesTheStoredOnePerSortOrder() {
        // Each pair is {submitted, expected best}. On EASY, 50 then 60 keeps 50, an equal 50 keeps
        // 50, and 40 replaces it. On PVP, 40 keeps 50 and 60 replaces it.
        long[][] smaller = {{50, 50}, {60, 50}, {50, 50}, {40, 40}};
        long[][] larger = {{50, 50}, {40, 50}, {50, 50}, {60, 60}};
        for (int i = 0; i < smaller.length; i++) {
            api.submitScore(LeaderboardId.EASY, smaller[i][0]);
            assertEquals(smaller[i][1], api.getHighScore(LeaderboardId.EASY));
            api.submitScore(LeaderboardId.PVP, larger[i][0]);
            assertEquals(larger[i][1], api.getHighScore(LeaderboardId.PVP));
        }
    }

    @Test
    public void saveThenLoadReturnsTheSavedData() {
        List<SavedGameData> loaded = new ArrayList<>();
        SavedGameData game = new SavedGameData("2 Players. Moves: 3", new byte[] {1, 2, 3}, null);
        // The last argument true asks for a load; before any save nothing reaches the listener.
        api.saveOrLoadGame(game, null, loaded::add, true);
        assertTrue(loaded.isEmpty());

        boolean[] saved = {false};
        // false saves the game and runs the success callback; the load after it returns the saved
        // title and bytes.
        api.saveOrLoadGame(game, () -> saved[0] = true, null, false);
        api.saveOrLoadGame(game, null, loaded::add, true);
        assertTrue(saved[0]);
        assertEquals("2 Players. Moves: 3", loaded.get(0).title);
        assertArrayEquals(new byte[] {1, 2, 3}, loaded.get(0).data);
    }

    @Test
    public void quickMatchHandsTheSinkANewMatch() {
        api.quickMatch();
        api.rematch();
        // One turn each for the quick match and the rematch, with different match ids.
        assertEquals(2, turns.size());
        TurnData turn = turns.get(0);
        assertFalse(turn.id.equals(turns.get(1).id));
        // A new match's turn carries no payload and lists two players.
        assertNull(turn.payload);
        assertEquals(2, turn.players.size());
    }
}

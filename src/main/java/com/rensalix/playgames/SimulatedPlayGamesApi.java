/*
 * Acts as a local PlayGamesApi that needs no network. High scores stay in memory per leaderboard,
 * and a new score is kept only when it beats the stored one under that leaderboard's sort order.
 * Saving keeps a single game in memory, and loading returns it. Quick match and rematch start an
 * immediate two-player game through the MatchTurnSink, with a fresh random game id, and the UI
 * actions only log.
 */
package com.rensalix.playgames;

import com.rensalix.common.callback.Callback;
import com.rensalix.common.provider.Provider;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.online.PlayerInfo;
import com.rensalix.online.TurnData;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;
import com.rensalix.playgames.leaderboard.SortOrder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SimulatedPlayGamesApi implements PlayGamesApi {
    /**
     * Holds only scores that were accepted; leaderboards with none fall back to the defaults in
     * getHighScore.
     */
    private final Map<LeaderboardId, Long> highScores = new HashMap<>();
    private final Logger logger;

    private final Provider<MatchTurnSink> matchListenerProvider;
    private final LeaderboardMapProvider leaderboardProvider;

    /**
     * Only the most recent save is kept; each save replaces the previous one.
     */
    private SavedGameData savedGame;

    public SimulatedPlayGamesApi(LoggerFactory loggerFactory,
        Provider<MatchTurnSink> matchListenerProvider,
        LeaderboardMapProvider leaderboardProvider) {
        this.logger = loggerFactory.getLogger(getClass());
        this.matchListenerProvider = matchListenerProvider;
        this.leaderboardProvider = leaderboardProvider;
    }

    @Override
    public final void submitScore(LeaderboardId leaderboardId, long highScore) {
        logger.log("Submit new high score %d for category %s", highScore, leaderboardId);

        // An id missing from the provider's map gives a null here and fails with a
        // NullPointerException at sortOrder.
        LeaderboardInfo leaderboard = leaderboardProvider.getLeaderboards().get(leaderboardId);
        int order = leaderboard.sortOrder;
        long oldScore = getHighScore(leaderboardId);

        // With no stored score, a smaller-is-better board starts at 99999999, so 120 is stored; a
        // larger-is-better board starts at 0, so 50 is stored, then 40 is refused. A score equal
        // to the old one is never stored.
        if ((order == SortOrder.SMALLER_IS_BETTER && highScore < oldScore)
            || (order == SortOrder.LARGER_IS_BETTER && highScore > oldScore)) {
            highScores.put(leaderboardId, highScore);
        }
    }

    @Override
    public final long getHighScore(LeaderboardId leaderboardId) {
        LeaderboardInfo leaderboard = leaderboardProvider.getLeaderboards().get(leaderboardId);
        // A stored score wins; otherwise the default depends only on the sort order, 99999999 for
        // smaller-is-better and 0 for anything else.
        return highScores.containsKey(leaderboardId)
            ? highScores.get(leaderboardId)
            : (leaderboard.sortOrder == SortOrder.SMALLER_IS_BETTER)
            ? 99999999 /* beat all */ : 0;
    }

    @Override
    public final void showLeaderboard(LeaderboardId leaderboardId) {
        logger.log("Show leaderboard for category %s", leaderboardId);
    }

    @Override
    public final void showAllLeaderboards() {
        logger.log("Show all leaderboards");
    }

    @Override
    public final void showPlayOnline() {
        logger.log("Show Play Online Screen");
    }

    @Override
    public final void showInvitations() {
        logger.log("Show Online Invitations");
    }

    @Override
    public final void quickMatch() {
        logger.log("Quick Match click");
        MatchTurnSink listener = matchListenerProvider.get();
        // Each call uses a new random id, so a rematch never reuses the previous game's id.
        String gameId = UUID.randomUUID().toString();
        PlayerInfo me = new PlayerInfo("MYID", "Myself");
        com.google.common.collect.ImmutableList<PlayerInfo> players = com.google.common.collect.ImmutableList.of(new PlayerInfo("MYID", "Myself"),
            new PlayerInfo("TheirID", "SimulatedNetwork"));
        // The local player is passed both as me and as the first of the two players, and onTurn is
        // told this is an update.
        listener.onTurn(new TurnData(com.google.common.base.Preconditions.checkNotNull(gameId, "gameId"), me, players, null, 0, true), true);
    }

    @Override
    public final void rematch() {
        quickMatch();
    }

    @Override
    public final void saveOrLoadGame(SavedGameData data, Runnable saveCallback,
        Callback<SavedGameData> loadCallback,
        boolean loadFlag) {
        if (loadFlag) {
            // Loading before any save does nothing, and loadCallback is not called.
            if (savedGame != null) {
                logger.log("Load game with size = %d, title = %s", savedGame.data.length,
                    savedGame.title);
                loadCallback.onResult(savedGame);
            }
        } else {
            // A save reads data, stores it and runs saveCallback at once, on the caller's thread;
            // loadCallback is not used.
            logger.log("Save game with size = %d, title = %s", data.data.length, data.title);
            savedGame = data;
            saveCallback.run();
        }
    }
}

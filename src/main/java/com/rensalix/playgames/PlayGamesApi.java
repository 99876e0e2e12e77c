/*
 * Lists the leaderboard, saved-game and online-match actions that the game calls, implemented
 * against Play Games by GooglePlayGamesClient and locally by SimulatedPlayGamesApi.
 */
package com.rensalix.playgames;

import com.rensalix.common.callback.Callback;
import com.rensalix.playgames.leaderboard.LeaderboardId;

public interface PlayGamesApi {
  void submitScore(LeaderboardId leaderboardId, long score);

  long getHighScore(LeaderboardId leaderboardId);

  void saveOrLoadGame(SavedGameData data, Runnable saveCallback, Callback<SavedGameData> loadCallback,
      boolean loadFlag);

  void showLeaderboard(LeaderboardId leaderboardId);

  void showAllLeaderboards();

  void showPlayOnline();

  void showInvitations();

  void quickMatch();

  void rematch();
}

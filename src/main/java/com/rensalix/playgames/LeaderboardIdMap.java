/*
 * Builds the lookup from leaderboard ids to leaderboard info: one entry per AI difficulty that has
 * info in the given map, keyed by LeaderboardId.fromName of the difficulty's name, plus the PVP
 * entry. Difficulties with no info are left out.
 */
package com.rensalix.playgames;

import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;
import com.rensalix.serializable.settings.AIDifficulty;

import java.util.HashMap;
import java.util.Map;

public final class LeaderboardIdMap implements LeaderboardMapProvider {
  private final Map<LeaderboardId, LeaderboardInfo> leaderboards = new HashMap<>();

  public LeaderboardIdMap(
      Map<AIDifficulty, LeaderboardInfo> difficultyLeaderboards,
      LeaderboardInfo pvpLeaderboard) {
    for (AIDifficulty difficulty : AIDifficulty.values()) {
      LeaderboardInfo difficultyLeaderboard = difficultyLeaderboards.get(difficulty);
      if (difficultyLeaderboard != null) {
        leaderboards.put(LeaderboardId.fromName(difficulty.name()), difficultyLeaderboard);
      }
    }
    // PVP is written last, so it replaces any difficulty entry that maps to the same id.
    leaderboards.put(LeaderboardId.PVP, pvpLeaderboard);
  }

  @Override
  public final Map<LeaderboardId, LeaderboardInfo> getLeaderboards() {
    // Builds a new immutable copy on every call; Guava's copyOf rejects null values, so a null
    // pvpLeaderboard fails here.
    return com.google.common.collect.ImmutableMap.copyOf(leaderboards);
  }
}

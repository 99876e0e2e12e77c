package com.google.android.gms.games;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.a_2;
import com.google.android.gms.games.multiplayer.turnbased.c_2;
import com.google.android.gms.games.multiplayer.turnbased.f;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.g;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Play Games API (Games): saved games (s), players (o), leaderboards and
 * turn-based matches, answered from what the connected GoogleApiClient stand-in keeps. The
 * intents stand for the Play Games screens; their results are what those screens hand back.
 */
public final class b_2 {
    static final int STATUS_OK = 0, STATUS_NOT_FOUND = 4000, STATUS_INVALID_MATCH = 6500;

    public static final class s {
        /** Result extras: the picked snapshot's name, or true for a new one; the names listed. */
        public static final String EXTRA_SNAPSHOT_NAME = "snapshot_name",
            EXTRA_SNAPSHOT_NEW = "snapshot_new", EXTRA_SNAPSHOTS = "snapshots";

        public static Intent a(GoogleApiClient client, String title, boolean allowCreate) {
            client.playerId();
            return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT")
                .putExtra("title", title).putExtra("allowCreate", allowCreate)
                .putStringArrayListExtra(EXTRA_SNAPSHOTS, new ArrayList<>(client.snapshots.keySet()));
        }

        public static g.b_2 open(GoogleApiClient client, String name, boolean createIfMissing) {
            client.playerId();
            Snapshot snapshot = client.snapshots.get(name);
            if (snapshot == null && createIfMissing) {
                snapshot = new Snapshot(name);
            }
            return new g.b_2(snapshot == null ? STATUS_NOT_FOUND : STATUS_OK, snapshot);
        }

        public static void commitAndClose(GoogleApiClient client, Snapshot snapshot,
            String description, Bitmap coverImage) {
            client.playerId();
            snapshot.description = description;
            snapshot.coverImage = coverImage;
            client.snapshots.put(snapshot.name, snapshot);
        }
    }

    public static final class o {
        public static String a(GoogleApiClient client) {
            return client.playerId();
        }
    }

    public static final class leaderboards {
        public static Intent all(GoogleApiClient client) {
            client.playerId();
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public static Intent one(GoogleApiClient client, String leaderboardId) {
            return all(client).putExtra("leaderboard_id", leaderboardId);
        }

        /** Keeps the player's best score only. */
        public static void submit(GoogleApiClient client, String leaderboardId, long score,
            boolean smallerIsBetter) {
            client.playerId();
            Long best = client.scores.get(leaderboardId);
            // The order comes from the smallerIsBetter argument here, while the service takes it
            // from the leaderboard's own settings; one best is kept per leaderboard, with no daily
            // or weekly spans.
            if (best == null || (smallerIsBetter ? score < best : score > best)) {
                client.scores.put(leaderboardId, score);
            }
        }

        public static Long load(GoogleApiClient client, String leaderboardId) {
            client.playerId();
            return client.scores.get(leaderboardId);
        }
    }

    public static final class turnBased {
        /** Select-opponents result extras: the invited player ids and the auto-match range. */
        public static final String EXTRA_PLAYER_IDS = "players",
            EXTRA_MIN_AUTOMATCH = "min_automatch_players", EXTRA_MAX_AUTOMATCH = "max_automatch_players";

        public static Intent selectOpponents(GoogleApiClient client, int min, int max) {
            client.playerId();
            return new Intent("com.google.android.gms.games.SELECT_OPPONENTS")
                .putExtra("min_players", min).putExtra("max_players", max);
        }

        /** The inbox hands back the picked match as TurnBasedMatch.EXTRA_MATCH. */
        public static Intent inbox(GoogleApiClient client) {
            client.playerId();
            return new Intent("com.google.android.gms.games.SHOW_MULTIPLAYER_INBOX");
        }

        public static f.a_2 createMatch(GoogleApiClient client, c_2 config) {
            return new f.a_2(STATUS_OK, newMatch(client, config.invitees,
                config.autoMatchCriteria == null ? TurnBasedMatch.MATCH_STATUS_ACTIVE
                    : TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING));
        }

        /** A new match with the players of a finished one, which then can't rematch again. */
        public static f.a_2 rematch(GoogleApiClient client, String matchId) {
            TurnBasedMatch old = client.matches.get(matchId);
            if (old == null || !old.p()) {
                return new f.a_2(STATUS_INVALID_MATCH, null);
            }
            ArrayList<String> others = new ArrayList<>();
            for (Participant participant : old.i()) {
                if (!participant.playerId.equals(client.playerId())) {
                    others.add(participant.playerId);
                }
            }
            TurnBasedMatch match = newMatch(client, others, TurnBasedMatch.MATCH_STATUS_ACTIVE);
            old.rematchId = match.c();
            return new f.a_2(STATUS_OK, match);
        }

        /** A turn handed to the local participant reaches the registered update listener. */
        public static f.c_2 takeTurn(GoogleApiClient client, String matchId, byte[] data,
            String pendingParticipantId) {
            // No connection check is made here or in finishMatch, unlike the service, which
            // refuses calls on a client that is not connected.
            TurnBasedMatch match = client.matches.get(matchId);
            if (match == null || match.f() == TurnBasedMatch.MATCH_STATUS_COMPLETE) {
                return new f.c_2(STATUS_INVALID_MATCH, match);
            }
            match.takeTurn(data, pendingParticipantId);
            if (match.g() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN && client.updateListener != null) {
                client.updateListener.a(match);
            }
            return new f.c_2(STATUS_OK, match);
        }

        public static f.c_2 finishMatch(GoogleApiClient client, String matchId, byte[] data,
            List<ParticipantResult> results) {
            TurnBasedMatch match = client.matches.get(matchId);
            if (match == null) {
                return new f.c_2(STATUS_INVALID_MATCH, null);
            }
            match.finish(data, results);
            return new f.c_2(STATUS_OK, match);
        }

        public static void registerListener(GoogleApiClient client, a_2 listener) {
            client.playerId();
            client.updateListener = listener;
        }

        private static TurnBasedMatch newMatch(GoogleApiClient client, List<String> invitees,
            int status) {
            ArrayList<Participant> participants = new ArrayList<>();
            // Participant ids are numbered p_1, p_2 in list order, local player first, and each
            // display name is the player id itself, while the service gives server-made ids and
            // the players' own names.
            participants.add(new Participant("p_1", client.playerId(), client.playerId()));
            for (String playerId : invitees) {
                participants.add(new Participant("p_" + (participants.size() + 1), playerId, playerId));
            }
            TurnBasedMatch match = new TurnBasedMatch(UUID.randomUUID().toString(), participants, status);
            client.matches.put(match.c(), match);
            return match;
        }
    }

    private b_2() {
    }
}

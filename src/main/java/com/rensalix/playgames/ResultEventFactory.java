/*
 * Turns each activity result into a task run later. The sign-in helper sees every result first;
 * only OK results that carry data go on to the switch, which picks saved-game handling, a new
 * match from picked opponents, or an update from an inbox match by request code. Results under
 * RC_UNUSED, or any other code, stop after the sign-in helper.
 */
package com.rensalix.playgames;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Handles the results of the screens the client starts: the sign-in resolution, the saved games
 * (a picked save is loaded, a new one is saved), the opponents picked for a new match and the
 * match picked in the inbox.
 */
public final class ResultEventFactory {
    /**
     * Request code for screens whose results need no handling; the switch's default case takes
     * them.
     */
    static final int RC_UNUSED = 5001;
    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_LOOK_AT_MATCHES = 10001;

    public static Runnable create(GooglePlayGamesClient client, int request, int response,
        Intent data) {
        return () -> {
            // Runs before the OK and null checks, so cancelled results still reach the sign-in
            // helper.
            client.gameHelper.onActivityResult(request, response, data);
            if (response != Activity.RESULT_OK || data == null) {
                return;
            }
            switch (request) {
                case GooglePlayGamesClient.RC_SHOW_SAVED_GAME:
                    // A picked save name wins over the new-save flag; a result with neither does
                    // nothing.
                    if (data.hasExtra(b_2.s.EXTRA_SNAPSHOT_NAME)) {
                        client.snapshotHelper.load(data.getStringExtra(b_2.s.EXTRA_SNAPSHOT_NAME),
                            client.pendingLoadCallback);
                    } else if (data.getBooleanExtra(b_2.s.EXTRA_SNAPSHOT_NEW, false)) {
                        client.snapshotHelper.save(client.pendingSavedGame,
                            client.pendingSaveCallback);
                    }
                    return;
                case RC_SELECT_PLAYERS:
                    // Missing auto-match extras read as 0.
                    client.matchController.startMatch(
                        data.getStringArrayListExtra(b_2.turnBased.EXTRA_PLAYER_IDS),
                        data.getIntExtra(b_2.turnBased.EXTRA_MIN_AUTOMATCH, 0),
                        data.getIntExtra(b_2.turnBased.EXTRA_MAX_AUTOMATCH, 0));
                    return;
                case RC_LOOK_AT_MATCHES:
                    TurnBasedMatch match =
                        (TurnBasedMatch) data.getSerializableExtra(TurnBasedMatch.EXTRA_MATCH);
                    // An inbox result without a match is ignored.
                    if (match != null) {
                        client.matchController.updateMatch(match, true);
                    }
                    return;
                default:
            }
        };
    }

    private ResultEventFactory() {
    }
}

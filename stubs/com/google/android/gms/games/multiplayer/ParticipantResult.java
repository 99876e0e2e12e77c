/*
 * Holds one participant's outcome; the real class also defines disconnect and disagreed results,
 * absent here.
 */
package com.google.android.gms.games.multiplayer;

import java.io.Serializable;

/**
 * Stand-in for Play Games' ParticipantResult: one participant's outcome of a finished match.
 */
public final class ParticipantResult implements Serializable {
    public static final int MATCH_RESULT_WIN = 0, MATCH_RESULT_LOSS = 1, MATCH_RESULT_TIE = 2,
        MATCH_RESULT_NONE = 3, PLACING_UNINITIALIZED = -1;

    public final String participantId;
    public final int result;
    public final int placing;

    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }

    @Override
    public String toString() {
        return participantId + "=" + new String[] {"WIN", "LOSS", "TIE", "NONE"}[result];
    }
}

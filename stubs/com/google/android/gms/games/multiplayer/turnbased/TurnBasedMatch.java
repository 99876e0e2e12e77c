/*
 * Keeps a match in memory as the local player sees it: participant 0 is always the local one and
 * starts as the pending participant, takeTurn and finish each raise the version by one, and finish
 * marks it complete, while the service keeps matches on its servers.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Games' TurnBasedMatch, as seen by the local participant: c() id, f() and j()
 * status, g() turn status, i() participants, n() turn data, p() can rematch, u() version,
 * w() participant ids, a(playerId) a player's participant id, a_(participantId) the participant.
 */
public final class TurnBasedMatch implements Serializable {
    public static final String EXTRA_MATCH = "turn_based_match";

    public static final int MATCH_STATUS_AUTO_MATCHING = 0, MATCH_STATUS_ACTIVE = 1,
        MATCH_STATUS_COMPLETE = 2, MATCH_STATUS_EXPIRED = 3, MATCH_STATUS_CANCELED = 4;
    public static final int MATCH_TURN_STATUS_INVITED = 0, MATCH_TURN_STATUS_MY_TURN = 1,
        MATCH_TURN_STATUS_THEIR_TURN = 2, MATCH_TURN_STATUS_COMPLETE = 3;

    private final String id;
    private final String localParticipantId;
    private final ArrayList<Participant> participants;
    private int status;
    private String pendingParticipantId;
    private byte[] data;
    private int version;
    public String rematchId;
    public List<ParticipantResult> results;

    public TurnBasedMatch(String id, ArrayList<Participant> participants, int status) {
        this.id = id;
        this.participants = participants;
        this.localParticipantId = participants.get(0).i();
        this.pendingParticipantId = localParticipantId;
        this.status = status;
    }

    /** Stores the turn and hands it to the given participant (null: an auto-match slot). */
    public void takeTurn(byte[] data, String pendingParticipantId) {
        this.data = data;
        this.pendingParticipantId = pendingParticipantId;
        version++;
    }

    public void finish(byte[] data, List<ParticipantResult> results) {
        if (data != null) {
            this.data = data;
        }
        if (results != null) {
            this.results = results;
        }
        status = MATCH_STATUS_COMPLETE;
        version++;
    }

    public String c() { return id; }
    public int f() { return status; }
    public int j() { return status; }

    /**
     * Never gives MATCH_TURN_STATUS_INVITED, which the real class gives for a match the player is
     * invited to.
     */
    public int g() {
        if (status == MATCH_STATUS_COMPLETE) {
            return MATCH_TURN_STATUS_COMPLETE;
        }
        return localParticipantId.equals(pendingParticipantId)
            ? MATCH_TURN_STATUS_MY_TURN : MATCH_TURN_STATUS_THEIR_TURN;
    }

    public ArrayList<Participant> i() { return new ArrayList<>(participants); }
    public byte[] n() { return data; }
    public boolean p() { return status == MATCH_STATUS_COMPLETE && rematchId == null; }
    public int u() { return version; }

    public ArrayList<String> w() {
        ArrayList<String> ids = new ArrayList<>();
        for (Participant participant : participants) {
            ids.add(participant.i());
        }
        return ids;
    }

    public String a(String playerId) {
        for (Participant participant : participants) {
            if (participant.playerId.equals(playerId)) {
                return participant.i();
            }
        }
        return null;
    }

    public Participant a_(String participantId) {
        for (Participant participant : participants) {
            if (participant.i().equals(participantId)) {
                return participant;
            }
        }
        return null;
    }
}

/*
 * Adapts the controller's static participant conversion to a Guava Function, for code that maps
 * participants to players.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.common.base.Function;
import com.rensalix.online.PlayerInfo;

/**
 * A match participant as a player of the game.
 */
final class ParticipantToPlayerInfo implements Function<Participant, PlayerInfo> {
    ParticipantToPlayerInfo(OnlineMatchController controller) {
    }

    @Override
    public PlayerInfo apply(Participant participant) {
        // Delegates to OnlineMatchController.toPlayerInfo; the instance holds no state.
        return OnlineMatchController.toPlayerInfo(participant);
    }
}

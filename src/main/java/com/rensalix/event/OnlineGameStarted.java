/*
 * A game event that carries the inviter's PlayerInfo in a final field set at construction.
 */
package com.rensalix.event;

import com.rensalix.online.PlayerInfo;

public final class OnlineGameStarted extends GameEvent {
    public final PlayerInfo inviter;

    public OnlineGameStarted(PlayerInfo inviter) {
        this.inviter = inviter;
    }
}

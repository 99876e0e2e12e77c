/*
 * A data-free game event, matched to handlers by its class.
 */
package com.rensalix.event;

public final class GameStarted extends GameEvent {
}

/*
 * A fieldless game event; only its class distinguishes it from other events.
 */
package com.rensalix.event;

public final class MoveAccepted extends GameEvent {
}

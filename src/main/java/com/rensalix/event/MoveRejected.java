/*
 * A fieldless game event; handlers match it by its class alone.
 */
package com.rensalix.event;

public final class MoveRejected extends GameEvent {
}

/*
 * A fieldless game event; subscribers tell it apart by its class.
 */
package com.rensalix.event;

public final class RematchRequested extends GameEvent {
}

/*
 * A fieldless game event, recognised by subscribers through its class alone.
 */
package com.rensalix.event;

public final class QuickMatchRequested extends GameEvent {
}

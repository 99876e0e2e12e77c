/*
 * A fieldless screen event, posted on the screen bus rather than the game event bus.
 */
package com.rensalix.event;

public final class ResetEvent extends ScreenEvent {
}

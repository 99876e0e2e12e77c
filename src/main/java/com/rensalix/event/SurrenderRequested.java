/*
 * A fieldless game event; the game engine subscribes flow::finishMatch to this class.
 */
package com.rensalix.event;

public final class SurrenderRequested extends GameEvent {
}

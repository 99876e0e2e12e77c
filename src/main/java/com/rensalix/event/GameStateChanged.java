/*
 * An event with no fields; the game engine subscribes flow::finishMatch to this class.
 */
package com.rensalix.event;

public final class GameStateChanged extends GameEvent {
}

package com.rensalix.event;

/**
 * An event of the game, posted on the game's bus.
 */
public abstract class GameEvent {
}

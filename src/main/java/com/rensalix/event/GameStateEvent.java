package com.rensalix.event;

/**
 * An event of the board's state, posted on the state bus.
 */
public abstract class GameStateEvent {
}

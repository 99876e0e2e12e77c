/*
 * A data-free game event; handlers are found by this class.
 */
package com.rensalix.event;

public final class GameLoadFailed extends GameEvent {
}

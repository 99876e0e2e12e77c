/*
 * A game event with no fields; handlers tell it apart by its class alone.
 */
package com.rensalix.event;

public final class SurrenderAborted extends GameEvent {
}

/*
 * A game event with no fields; subscribers tell it apart by class alone.
 */
package com.rensalix.event;

public final class MenuOpened extends GameEvent {
}

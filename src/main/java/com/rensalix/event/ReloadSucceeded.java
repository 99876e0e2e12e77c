/*
 * A game event carrying no data; handlers match it only by class.
 */
package com.rensalix.event;

public final class ReloadSucceeded extends GameEvent {
}

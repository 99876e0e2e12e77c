/*
 * A game event with no data; subscribers match it only by class.
 */
package com.rensalix.event;

public final class ViewRefreshed extends GameEvent {
}

/*
 * A game event with no fields; subscribers match it by class only.
 */
package com.rensalix.event;

public final class PromoScreen extends GameEvent {
}

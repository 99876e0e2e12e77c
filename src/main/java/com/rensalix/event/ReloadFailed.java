/*
 * A game event carrying no data; its class alone tells handlers what happened.
 */
package com.rensalix.event;

public final class ReloadFailed extends GameEvent {
}

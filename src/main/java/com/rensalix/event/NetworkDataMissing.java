/*
 * A game event without data; its class is the whole message.
 */
package com.rensalix.event;

public final class NetworkDataMissing extends GameEvent {
}

/*
 * A data-free game event; bus handlers match it by class.
 */
package com.rensalix.event;

public final class AllLeaderboardsRequested extends GameEvent {
}

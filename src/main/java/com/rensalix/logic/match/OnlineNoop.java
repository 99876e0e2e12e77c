package com.rensalix.logic.match;

/**
 * A received turn of the current match, already handled: nothing more to do.
 */
public final class OnlineNoop {
}

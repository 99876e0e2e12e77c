package com.rensalix.logic.match;

import com.rensalix.online.TurnData;

/**
 * A received turn of another match: its game is loaded from the data.
 */
public final class OnlineReload {
    /**
     * The game to load, as serialized bytes.
     */
    public final byte[] data;
    public final TurnData match;

    public OnlineReload(byte[] data, TurnData match) {
        this.data = data;
        this.match = match;
    }
}

package com.rensalix.online;

/**
 * A player of an online match.
 */
public final class PlayerInfo {
    public final String id;
    public final String name;

    public PlayerInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

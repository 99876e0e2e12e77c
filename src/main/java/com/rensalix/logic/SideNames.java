package com.rensalix.logic;

import com.rensalix.serializable.side.GameSide;

/**
 * The names of the sides by the colour of their pieces.
 */
public final class SideNames {
    public String nameOf(GameSide side) {
        // Every side other than FIRST is named Yellow.
        return side == GameSide.FIRST ? "Red" : "Yellow";
    }
}

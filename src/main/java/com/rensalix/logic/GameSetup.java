package com.rensalix.logic;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

/**
 * The settings of a game and the players they give each side: against the computer, the human
 * keeps the human side; online, the other side is the match's other player.
 */
public final class GameSetup {
    public final TwoPlayerBoardGameSettings settings;
    public final Player firstPlayer;
    public final Player secondPlayer;

    public GameSetup(TwoPlayerBoardGameSettings settings) {
        this.settings = settings;
        this.firstPlayer = new Player(GameSide.FIRST, kindOf(GameSide.FIRST));
        this.secondPlayer = new Player(GameSide.SECOND, kindOf(GameSide.SECOND));
    }

    private Player.Kind kindOf(GameSide side) {
        // In a two-player game both sides are human; in any other type only the settings' human
        // side is.
        if (settings.getType() == GameSettingsType.TWO_PLAYER || side == settings.getHumanSide()) {
            return Player.Kind.HUMAN;
        }
        // The side that is not the human's moves over the network in an online game and is the
        // computer in every other type.
        return settings.getType() == GameSettingsType.NETWORK ? Player.Kind.NETWORK
                : Player.Kind.COMPUTER;
    }

    public Player player(GameSide side) {
        // Any side other than FIRST maps to the second player.
        return side == GameSide.FIRST ? firstPlayer : secondPlayer;
    }
}

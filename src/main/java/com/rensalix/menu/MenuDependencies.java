/*
 * Gathers eight providers, one per board-panel constructor argument, into public final fields that
 * are set once, so a caller can pass them straight through in order. None is resolved until its
 * get() is called, so building this holder creates no dependency.
 */
package com.rensalix.menu;

import com.rensalix.board.style.BoardStyle;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.serializable.tile.Dimension;

import javax.inject.Provider;

/**
 * What the board panel is built from, in the order of its constructor.
 */
public final class MenuDependencies {
    public final Provider<ButtonFactory> buttons;
    public final Provider<Dimension> dimension;
    public final Provider<BoardStyle> boardStyle;
    public final Provider<Sizing> sizing;
    /**
     * GameLayout, OffFlag and OnFlag are types nested in BoardPanel, each supplied through its own
     * provider.
     */
    public final Provider<BoardPanel.GameLayout> gameLayout;
    public final Provider<BoardPanel.OffFlag> offFlag;
    public final Provider<BoardPanel.OnFlag> onFlag;
    /**
     * The game-info setting is the same on/off Toggle type as the options menu's night mode, read
     * through isOn.
     */
    public final Provider<Toggle> gameInfo;

    /**
     * Arguments arrive in field order and are stored unchecked; a null provider stays null.
     */
    public MenuDependencies(Provider<ButtonFactory> buttons, Provider<Dimension> dimension,
            Provider<BoardStyle> boardStyle, Provider<Sizing> sizing,
            Provider<BoardPanel.GameLayout> gameLayout, Provider<BoardPanel.OffFlag> offFlag,
            Provider<BoardPanel.OnFlag> onFlag, Provider<Toggle> gameInfo) {
        this.buttons = buttons;
        this.dimension = dimension;
        this.boardStyle = boardStyle;
        this.sizing = sizing;
        this.gameLayout = gameLayout;
        this.offFlag = offFlag;
        this.onFlag = onFlag;
        this.gameInfo = gameInfo;
    }
}

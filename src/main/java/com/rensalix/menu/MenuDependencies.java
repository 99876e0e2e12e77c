package com.rensalix.menu;

import com.rensalix.board.style.BoardStyle;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.serializable.tile.Dimension;

import javax.inject.Provider;

/**
 * What the board panel is built from, in the order of its constructor.
 */
public final class MenuDependencies {
    public final Provider<ButtonFactory> services;
    public final Provider<Dimension> dimension;
    public final Provider<BoardStyle> boardTheme;
    public final Provider<Sizing> boardStyle;
    public final Provider<BoardPanel.GameLayout> gameLayout;
    public final Provider<BoardPanel.OffFlag> offFlag;
    public final Provider<BoardPanel.OnFlag> onFlag;
    public final Provider<Toggle> menuTheme;

    public MenuDependencies(Provider<ButtonFactory> services, Provider<Dimension> dimension,
            Provider<BoardStyle> boardTheme, Provider<Sizing> boardStyle,
            Provider<BoardPanel.GameLayout> gameLayout, Provider<BoardPanel.OffFlag> offFlag,
            Provider<BoardPanel.OnFlag> onFlag, Provider<Toggle> menuTheme) {
        this.services = services;
        this.dimension = dimension;
        this.boardTheme = boardTheme;
        this.boardStyle = boardStyle;
        this.gameLayout = gameLayout;
        this.offFlag = offFlag;
        this.onFlag = onFlag;
        this.menuTheme = menuTheme;
    }
}

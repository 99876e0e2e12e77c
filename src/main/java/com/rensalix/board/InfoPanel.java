package com.rensalix.board;

import com.rensalix.ui.widgets.InfoWidget;

/**
 * Gives the widget shown under the board, or null when the game has none.
 */
public interface InfoPanel {
    InfoWidget getWidget();
}

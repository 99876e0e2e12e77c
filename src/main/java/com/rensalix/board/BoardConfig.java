package com.rensalix.board;

import com.rensalix.theme.Theme;
import com.rensalix.ui.widgets.InfoWidget;

/**
 * The board's setup on screen: its theme, and the info row shown under it.
 */
public final class BoardConfig implements Theme, InfoPanel {
    /**
     * The info row that getWidget returns; it is never replaced after construction.
     */
    private final InfoWidget widget;

    public BoardConfig(InfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public InfoWidget getWidget() {
        return widget;
    }
}

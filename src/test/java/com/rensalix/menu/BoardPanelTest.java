/*
 * Builds a BoardPanel in the 720x1280 world of MenuTestSupport with a 6x7 board and an optional
 * info widget. It checks the labels, enabled state and navigator call of each button per game
 * state, and how the indicator drives the widget. It also checks how the board size is chosen and
 * how the default layout splits the height. The button list is read once and rechecked after each
 * setState, so states relabel and disable the same buttons.
 */
package com.rensalix.menu;

import static com.rensalix.menu.MenuTestSupport.buttonsOf;
import static com.rensalix.menu.MenuTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.google.common.collect.ImmutableList;
import com.rensalix.board.BoardView;
import com.rensalix.board.style.BoardStyle;
import com.rensalix.geometry.Ratio;
import com.rensalix.geometry.Size;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.ui.widgets.InfoWidget;
import com.rensalix.ui.widgets.MenuButton;

import org.junit.Test;

import java.util.List;

public class BoardPanelTest {
    private final MenuTestSupport support = new MenuTestSupport();
    private final BoardView<Object, Cell, Dimension> boardView = new BoardView<>(new Dimension(6, 7), null);
    private final InfoWidget widget = new InfoWidget(support.buttons.styles.labelStyle());

    private BoardPanel panel(boolean withWidget) {
        return new BoardPanel(support.buttons, new Dimension(6, 7), new BoardStyle(new Ratio(6, 7)),
                new Sizing(20), new BoardPanel.DefaultGameLayout(() -> new Ratio(6, 7)),
                new BoardPanel.OffFlag(), new BoardPanel.OnFlag(), new Toggle(),
                support.navigator, support.viewport, boardView, () -> withWidget ? widget : null);
    }

    @Test
    public void statesSetTheLabelsActiveButtonsAndActions() {
        BoardPanel panel = panel(true);
        List<MenuButton> buttons = buttonsOf(panel);
        assertEquals(ImmutableList.of("Menu", "New Game", "Restart", "Undo"), texts(buttons));
        // While playing, both New Game and Restart call resetGame.
        assertEquals(ImmutableList.of("openMenu", "resetGame", "resetGame", "undo"),
                support.clickAll(buttons));
        panel.setState(BoardPanel.GameState.SURRENDERED);
        // When SURRENDERED, New Game is disabled and makes no call, and the fourth button reads
        // Surrender.
        assertEquals(ImmutableList.of("Menu", "-New Game", "Restart", "Surrender"), texts(buttons));
        assertEquals(ImmutableList.of("openMenu", "resetGame", "surrender"),
                support.clickAll(buttons));
        panel.setState(BoardPanel.GameState.ENDED);
        assertEquals(ImmutableList.of("Menu", "New Game", "Restart", "-Surrender"), texts(buttons));
        // When ENDED, Surrender is disabled and New Game calls newGame instead.
        assertEquals(ImmutableList.of("openMenu", "newGame", "resetGame"),
                support.clickAll(buttons));
        panel.setState(BoardPanel.GameState.PLAYING);
        assertEquals(ImmutableList.of("Menu", "New Game", "Restart", "Undo"), texts(buttons));
    }

    @Test
    public void indicatorShowsOnTheInfoWidget() {
        BoardPanel panel = panel(true);
        panel.setIndicator(BoardPanel.IndicatorState.THINKING);
        assertEquals("true Thinking...", widget.isVisible() + " " + ((Label) widget.getChild(0)).getText());
        panel.setIndicator(BoardPanel.IndicatorState.IDLE);
        // IDLE keeps the widget shown but clears its label.
        assertEquals("true ", widget.isVisible() + " " + ((Label) widget.getChild(0)).getText());
        panel.setIndicator(BoardPanel.IndicatorState.HIDDEN);
        assertFalse(widget.isVisible());
        // A panel with no widget takes indicator changes without failing.
        panel(false).setIndicator(BoardPanel.IndicatorState.THINKING);
    }

    @Test
    public void boardSizeIsCappedByTheWidthOrByTheFreeHeight() {
        // In 720x1280 the width gives 680 (720 less 40) and a height of 680 * 6 / 7 = 582.9. In
        // 720x800 the free height of 800 - 220 = 580 is less than that, so height is capped at 580
        // and width becomes 580 * 7 / 6 = 676.7.
        Size wide = BoardPanel.computeBoardSize(support.viewport, new Ratio(6, 7), new Sizing(20), 220);
        assertEquals(680, wide.width, 1e-3);
        assertEquals(680 * 6 / 7f, wide.height, 1e-3);
        Size low = BoardPanel.computeBoardSize(new FitViewport(720, 800), new Ratio(6, 7),
                new Sizing(20), 220);
        assertEquals(580 * 7 / 6f, low.width, 1e-3);
        assertEquals(580, low.height, 1e-3);
    }

    @Test
    public void defaultLayoutStacksControlsGapBoardAndInfo() {
        for (boolean withWidget : new boolean[]{true, false}) {
            BoardPanel panel = panel(withWidget);
            panel.setSize(720, 1280);
            panel.validate();
            // Spare is 1280 - 582.9 - 160 = 537.1: with the widget the gap is 179.0 and the info
            // row 358.1, without it 268.6 each.
            float spare = 1280 - 680 * 6 / 7f - 160;
            // The info widget takes two thirds of the spare height; without it the gap and the
            // empty info row share it.
            float gap = withWidget ? spare / 3 : spare / 2;
            // Cell 0 holds the controls, cell 1 the gap and cell 3 the info row.
            assertEquals(160, panel.getCells().get(0).getPrefHeight(), 1e-3);
            assertEquals(gap, panel.getCells().get(1).getPrefHeight(), 1e-3);
            assertEquals(spare - gap, panel.getCells().get(3).getPrefHeight(), 1e-3);
            // The table rounds sizes to whole units.
            assertEquals(680, boardView.getWidth(), 0.5);
            assertEquals(680 * 6 / 7f, boardView.getHeight(), 0.5);
            // Changing the dimension rebuilds the layout, a same one does not.
            Object controls = panel.getCells().get(0).getActor();
            // The same dimension keeps the controls actor; 8x8 replaces it.
            panel.updateLayout(new Dimension(6, 7));
            assertEquals(controls, panel.getCells().get(0).getActor());
            panel.updateLayout(new Dimension(8, 8));
            assertFalse(controls == panel.getCells().get(0).getActor());
        }
    }
}

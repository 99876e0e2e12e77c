/*
 * Builds the in-game overlay screen: a control bar of menu, primary, optional refresh and undo
 * buttons, placed with the board view and info panel by an injected GameLayout. The click handlers
 * read the current GameState and the two injected flags to choose which GameCallbacks method runs,
 * while setState relabels and enables the buttons to match. The constructor creates the buttons
 * before calling setState and updateLayout, because both of them use the buttons.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.base.Objects;
import com.rensalix.board.BoardView;
import com.rensalix.board.InfoPanel;
import com.rensalix.board.style.BoardStyle;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.geometry.Ratio;
import com.rensalix.geometry.Size;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.text.Labels;
import com.rensalix.ui.layout.Layouts;
import com.rensalix.ui.widgets.InfoWidget;
import com.rensalix.ui.widgets.MenuButton;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public final class BoardPanel extends MenuScreen {

  /**
   * Carries a fixed false value; when the value is set, the undo button toggles the game-info
   * setting instead of undoing.
   */
  public static final class OffFlag {

    final boolean value;

    public OffFlag() {
      this.value = false;
    }
  }

  /**
   * Carries a fixed true value; when it is set, the primary button reads New Game and the refresh
   * button joins the control bar.
   */
  public static final class OnFlag {

    final boolean value;

    public OnFlag() {
      this.value = true;
    }
  }

  public interface GameLayout {

    void layout(Table root, Viewport viewport, Dimension dimension,
        BoardStyle boardStyle, Sizing sizing, Table controls, BoardView<?, ?, ?> boardView,
        InfoPanel infoPanel);
  }

  /**
   * States accepted by {@link BoardPanel#setState(int)}.
   */
  public static final class GameState {

    public static final int PLAYING = 1;

    public static final int SURRENDERED = 2;

    public static final int ENDED = 3;
  }

  final MenuButton undoButton;

  private final MenuButton menuButton;

  final Toggle gameInfo;

  final OffFlag offFlag;

  final GameCallbacks navigator;

  private final Viewport viewport;

  private final OnFlag onFlag;

  private final Sizing sizing;

  private final GameLayout layout;

  private final BoardStyle boardStyle;

  private final MenuButton primaryButton;

  private final MenuButton refreshButton;

  private final ButtonFactory buttons;

  /**
   * Holds a GameState value read by the click handlers; any other number makes both handlers do
   * nothing.
   */
  int state;

  private final InfoPanel infoPanel;

  private final BoardView<?, ?, ?> boardView;

  /**
   * Dimension of the last layout, null at first, so the constructor's updateLayout builds the
   * table unless it is also given null.
   */
  private Dimension dimension;

  public BoardPanel(@Provided ButtonFactory buttons, @Provided Dimension dimension,
      @Provided BoardStyle boardStyle, @Provided Sizing sizing, @Provided GameLayout layout,
      @Provided OffFlag offFlag, @Provided OnFlag onFlag, @Provided Toggle gameInfo,
      GameCallbacks navigator, Viewport viewport, BoardView<?, ?, ?> boardView, InfoPanel infoPanel) {
    this.offFlag = offFlag;
    this.onFlag = onFlag;
    this.layout = layout;
    this.boardStyle = boardStyle;
    this.buttons = buttons;
    this.sizing = sizing;
    this.viewport = viewport;
    this.navigator = navigator;

    this.undoButton = buttons.button(ButtonText.UNDO.toString(), () -> onUndoClicked());
    this.gameInfo = gameInfo;
    this.menuButton = buttons.button(ButtonText.MENU.toString(), navigator::openMenu);
    this.primaryButton = buttons.button(getPrimaryLabel(), () -> onPrimaryClicked());
    this.refreshButton = buttons.button(ButtonText.REFRESH.toString(),
        () -> this.navigator.resetGame());
    this.infoPanel = infoPanel;
    this.boardView = boardView;
    this.setState(GameState.PLAYING);
    updateLayout(dimension);
  }

  private String getPrimaryLabel() {
    return this.onFlag.value ? ButtonText.NEW_GAME.toString() : ButtonText.REFRESH.toString();
  }

  /**
   * While playing, this either flips the game-info toggle and shows its on/off label, when the off
   * flag is set, or undoes; once surrendered it confirms the surrender; once ended it does
   * nothing, and setState has disabled the button.
   */
  private void onUndoClicked() {
    if (this.state == GameState.PLAYING) {
      if (this.offFlag.value) {
        this.gameInfo.setOn(!this.gameInfo.isOn());
        this.undoButton.setText(Labels.stateLabel(this.gameInfo.isOn()));
      } else {
        this.navigator.undo();
      }
    } else if (this.state == GameState.SURRENDERED) {
      this.navigator.surrender();
    }
  }

  /**
   * Nothing happens while surrendered, the state in which setState disables this button.
   */
  private void onPrimaryClicked() {
    if (this.state == GameState.PLAYING) {
      this.navigator.resetGame();
    } else if (this.state == GameState.ENDED) {
      this.navigator.newGame();
    }
  }

  @Override
  protected final String getTitle() {
    return "Main";
  }

  @Override
  protected final boolean isOverlay() {
    return true;
  }

  public final void updateLayout(Dimension newDimension) {

    // Guava's Objects.equal counts two nulls as equal, so an unchanged dimension keeps the current
    // table; clearing first keeps rebuilt rows from stacking under the old ones.
    if (!Objects.equal(newDimension, this.dimension)) {
      this.dimension = newDimension;
      this.clearChildren();

      float width = this.viewport.getWorldWidth();
      List<MenuButton> controlButtons = new ArrayList<>();
      controlButtons.add(this.menuButton);
      controlButtons.add(this.primaryButton);
      if (this.onFlag.value) {
        controlButtons.add(this.refreshButton);
      }
      controlButtons.add(this.undoButton);
      Table controls = Layouts.bar(width, ButtonFactory.skin(), controlButtons);
      layout.layout(this, this.viewport, newDimension, this.boardStyle, this.sizing, controls,
          this.boardView, this.infoPanel);
    }
  }

  public final void setState(int state) {

    this.state = state;
    // Runs for any value; states the switch doesn't name leave the other button settings
    // unchanged.
    this.primaryButton.setText(getPrimaryLabel());

    switch (state) {
      case GameState.SURRENDERED:
        this.undoButton.setText(ButtonText.SURRENDER.toString());
        this.primaryButton.setActive(false);
        this.undoButton.setActive(true);
        break;
      case GameState.ENDED:
        // Ended keeps the surrender label but disables the button, so only the primary button,
        // which starts a new game, responds.
        this.undoButton.setText(ButtonText.SURRENDER.toString());
        this.undoButton.setActive(false);
        this.primaryButton.setActive(true);
        break;
      case GameState.PLAYING:
        this.undoButton.setText(
            this.offFlag.value ? Labels.stateLabel(this.gameInfo.isOn()) : ButtonText.UNDO.toString());
        this.undoButton.setActive(true);
        this.primaryButton.setActive(true);
        break;
    }
  }

  /**
   * Whether the opponent is thinking, shown on the info widget under the board; HIDDEN hides it.
   */
  public enum IndicatorState {
    THINKING("Thinking..."),
    IDLE(""),
    HIDDEN("");

    final String text;

    IndicatorState(String text) {
      this.text = text;
    }
  }

  /**
   * Does nothing when the info panel has no widget.
   */
  public final void setIndicator(IndicatorState indicator) {
    InfoWidget widget = this.infoPanel.getWidget();
    if (widget != null) {
      widget.setText(indicator.text);
      // IDLE keeps the widget shown with empty text; only HIDDEN hides it.
      widget.setVisible(indicator != IndicatorState.HIDDEN);
    }
  }

  /**
   * @param reservedHeight how many units of height to reserve for buttons, icons, and such
   */
  public static Size computeBoardSize(Viewport viewport, Ratio boardRatio,
      Sizing sizing, float reservedHeight) {

    float screenWidth = viewport.getWorldWidth();
    float screenHeight = viewport.getWorldHeight();

    float availableBoardHeight = screenHeight - reservedHeight;
    // The final height is numerator over denominator times the width, so this first value is the
    // widest width whose height fits the free space; it is then capped at the screen width minus
    // both margins. Example: 1080x1920 world, reserved 320, margin 20, ratio 2/1: free 1600,
    // 1600*1/2=800, width min(800, 1040)=800, height 2*800/1=1600.
    float boardHeight = availableBoardHeight * boardRatio.denominator / boardRatio.numerator;
    float boardWidth = Math.min(boardHeight, screenWidth - 2 * sizing.margin);
    boardHeight = boardRatio.numerator * boardWidth / boardRatio.denominator;
    return Size.of(boardWidth, boardHeight);
  }

  /**
   * Stacks the control bar, an empty spacer, the board and the info widget in four rows, taking
   * the board ratio from the BoardSizer.
   */
  public static final class DefaultGameLayout implements GameLayout {

    private final BoardSizer sizer;

    public DefaultGameLayout(BoardSizer sizer) {
      this.sizer = sizer;
    }

    @Override
    public final void layout(Table root, Viewport viewport, Dimension dimension,
        BoardStyle boardStyle, Sizing sizing, Table controls, BoardView<?, ?, ?> boardView,
        InfoPanel infoPanel) {

      float width = viewport.getWorldWidth();
      float height = viewport.getWorldHeight();
      InfoWidget widget = infoPanel.getWidget();
      float reservedHeight = widget != null ? 320f : 220f;
      Size boardSize = BoardPanel
          .computeBoardSize(viewport, this.sizer.get(), sizing, reservedHeight);
      float availableSpacing = height - boardSize.height - 160;

      float emptyHeight;
      // 160 is the control bar's row height. With a widget, the info row gets two thirds of the
      // spare height but at least 130, and the spacer gets the rest; without one, they split it
      // evenly. Example: height 1920, width 1080, margin 20, square ratio, reserved 320 with a
      // widget gives board 1040, spare 1920-1040-160=720, info 480, spacer 240.
      if (widget != null) {
        emptyHeight = availableSpacing - Math.max(130f, 2 * availableSpacing / 3);
      } else {
        emptyHeight = availableSpacing / 2;
      }
      float infoHeight = availableSpacing - emptyHeight;

      root.add(controls).prefWidth(width).prefHeight(160).expand().top();
      root.row();
      root.add((Actor) null).prefWidth(width).prefHeight(emptyHeight);
      root.row();
      root.add(boardView).width(boardSize.width).height(boardSize.height);
      root.row();
      // Without a widget this adds an empty cell, so the spare height sits equally above and below
      // the board.
      root.add(widget).prefWidth(width).prefHeight(infoHeight);
    }
  }
}

/*
 * Main in-game menu screen that acts as its own MenuContent for MenuLayout. The content bar holds
 * close, optional night-mode, optional share and volume buttons; the footer holds leaderboard and
 * rate icon buttons. The item list offers new, save and load game, plus play-online and tutorial
 * entries depending on game mode, store channel and options. Three injected support classes carry
 * fixed flags that the constructor and build methods read to decide which buttons exist and which
 * leaderboard opens.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.GameMode;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.navigation.RateActions;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.store.StoreChannel;
import com.rensalix.text.Labels;
import com.rensalix.ui.layout.Layouts;
import com.rensalix.ui.widgets.MenuButton;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public final class OptionsMenu extends MenuScreen implements MenuContent {

  /**
   * Wraps the share action; a null action makes the share button do nothing.
   */
  public static final class ShareOption {

    final boolean enabled = true;

    final Runnable action;

    public ShareOption(Runnable shareAction) {
      this.action = shareAction;
    }
  }

  /**
   * Its enabled flag makes the trophy button open all leaderboards rather than the default one.
   */
  public static final class OnlineSupport {

    final boolean enabled = true;
  }

  /**
   * With enabled false, the night-mode button stays null and is left out of the content bar.
   */
  public static final class NightModeSupport {

    final boolean enabled = false;
  }

  private final Localizer strings;

  private final ButtonFactory buttons;

  public final MenuButton volumeButton;

  final GameCallbacks navigator;

  final Toggle nightMode;

  private final NightModeSupport nightModeSupport;

  final ShareOption shareOption;

  private final float width;

  private final com.rensalix.gameplay.GameScreen.Options options;

  private final MenuButton shareButton;

  private final MenuButton nightModeButton;

  private final RateActions rateAction;

  private final StoreChannel platform;

  final OnlineSupport onlineSupport;

  final GameMode mode;

  public OptionsMenu(@Provided Localizer strings, @Provided ButtonFactory buttons,
      @Provided StoreChannel platform, @Provided RateActions rateAction, @Provided GameMode mode,
      @Provided OnlineSupport onlineSupport,
      @Provided com.rensalix.gameplay.GameScreen.Options options, @Provided NightModeSupport nightModeSupport,
      @Provided OptionsMenu.ShareOption shareOption, @Provided Toggle nightMode,
      GameCallbacks navigator, Viewport viewport) {
    this.shareOption = shareOption;
    this.buttons = buttons;
    this.options = options;
    this.navigator = navigator;
    this.nightMode = nightMode;
    this.strings = strings;
    this.mode = mode;
    this.onlineSupport = onlineSupport;
    this.platform = platform;
    this.rateAction = rateAction;

    this.volumeButton = buttons.button(ButtonText.VOLUME_OFF.toString(), navigator::toggleVolume);
    this.width = viewport.getWorldWidth();
    this.nightModeSupport = nightModeSupport;

    // Share and night-mode buttons stay null when their flag is off; buildContent checks the same
    // flags before adding them, so a null button never reaches the bar.
    if (shareOption.enabled) {
      this.shareButton = buttons.button(ButtonText.SHARE.toString(), () -> {
        if (this.shareOption.action != null) {
          this.shareOption.action.run();
        }
      });
    } else {
      this.shareButton = null;
    }

    if (nightModeSupport.enabled) {
      this.nightModeButton = buttons
          .button(ButtonText.NIGHT_MODE.toString(), () -> {
            this.nightMode.setOn(!this.nightMode.isOn());
            refreshNightModeLabel();
          });
      // Sets the first label from the toggle's current state, so the button shows on or off rather
      // than the generic night-mode text.
      refreshNightModeLabel();
    } else {
      this.nightModeButton = null;
    }
    // Called last because the content methods given to it read the buttons created above.
    MenuLayout.setUp(this, this, this.width, buttons);
  }

  /**
   * Needs nightModeButton to exist, which holds only when night mode is supported; otherwise the
   * field is null.
   */
  final void refreshNightModeLabel() {
    this.nightModeButton.setText(Labels.stateLabel(this.nightMode.isOn()));
  }

  @Override
  public final Table buildContent() {
    MenuButton btnClose = this.buttons
        .button(ButtonText.CLOSE.toString(), this.navigator::closeMenu);

    List<MenuButton> toAdd = new ArrayList<>();
    toAdd.add(btnClose);
    if (this.nightModeSupport.enabled) {
      toAdd.add(this.nightModeButton);
    }
    if (this.shareOption.enabled) {
      toAdd.add(this.shareButton);
    }
    toAdd.add(this.volumeButton);
    return Layouts.bar(this.width, ButtonFactory.skin(), toAdd);
  }

  @Override
  protected final String getTitle() {
    return "Menu";
  }

  @Override
  public final Table buildFooter() {
    MenuButton btnLeaderboard = this.buttons.iconButton(ButtonText.TROPHY.toString(), () -> {
      if (this.onlineSupport.enabled) {
        this.navigator.showAllLeaderboards();
      } else {
        this.navigator.showLeaderboard(LeaderboardId.DEFAULT);
      }
    });
    MenuButton btnRate = this.buttons.iconButton(ButtonText.RATE.toString(), this.rateAction::rate);

    return Layouts.bar(this.width, ButtonFactory.skin(), btnLeaderboard, btnRate);
  }

  @Override
  public final String getHeading() {
    return null;
  }

  @Override
  public final List<MenuItem> getItems() {
    List<MenuItem> toAdd = new ArrayList<>();

    // Opens the one-player menu in one-player mode and the general new-game menu otherwise.
    toAdd.add(new MenuItem(this.strings.getText("board_common", "New Game"), () -> {
      if (this.mode == GameMode.ONE_PLAYER) {
        this.navigator.openOnePlayerMenu();
      } else {
        this.navigator.openNewGameMenu();
      }
    }));
    toAdd.add(new MenuItem(this.strings.getText("board_common", "Save Game"), this.navigator::saveGame));
    toAdd.add(new MenuItem(this.strings.getText("board_common", "Load Game"), this.navigator::loadGame));
    // Play Online is offered only outside one-player mode and on store channels other than the one
    // this check excludes.
    if (this.mode != GameMode.ONE_PLAYER && this.platform != StoreChannel.AMAZON) {
      toAdd.add(new MenuItem(this.strings.getText("board_common", "Play Online"), this.navigator::openOnlineMenu));
    }
    // The tutorial entry follows the game screen options' enabled flag.
    if (this.options.enabled) {
      toAdd.add(new MenuItem(this.strings.getText("board_common", "Tutorial"), this.navigator::showTutorial));
    }
    return toAdd;
  }

  @Override
  protected final boolean isOverlay() {
    return false;
  }
}

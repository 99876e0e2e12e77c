/*
 * Online-play menu screen whose heading, three items and footer feed MenuLayout. The items start a
 * quick match, a new online game or the current-games list through GameCallbacks, and the footer
 * holds one trophy button that opens the online leaderboard; the content table comes straight from
 * MenuLayout.createContent.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.ImmutableList;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.ui.layout.Layouts;
import com.rensalix.ui.widgets.MenuButton;

import java.util.List;

/**
 * Menu screen with the online play entries; it is both the screen and its own MenuContent, so
 * MenuLayout builds it from the methods below.
 */
@AutoFactory
public final class OnlineMenu extends MenuScreen implements MenuContent {

  private final Localizer strings;

  private final ButtonFactory buttons;

  final GameCallbacks navigator;

  private final float width;

  public OnlineMenu(@Provided Localizer strings,
      @Provided ButtonFactory buttons, GameCallbacks navigator, Viewport viewport) {
    this.strings = strings;
    this.buttons = buttons;
    this.navigator = navigator;
    // Read once, so content and footer bars built later use the width the viewport had at
    // construction.
    this.width = viewport.getWorldWidth();
    // Kept after the assignments above, since the build methods passed in with this object read
    // those fields.
    MenuLayout.setUp(this, this, width, buttons);
  }

  @Override
  protected final String getTitle() {
    return "MenuOnline";
  }

  @Override
  protected final boolean isOverlay() {
    return false;
  }

  @Override
  public final Table buildContent() {
    return MenuLayout.createContent(buttons, navigator, width);
  }

  @Override
  public final Table buildFooter() {
    MenuButton btnLeaderboard = buttons.iconButton(ButtonText.TROPHY.toString(),
        () -> this.navigator.showLeaderboard(LeaderboardId.ONLINE));
    return Layouts.bar(width, ButtonFactory.skin(), btnLeaderboard);
  }

  @Override
  public final String getHeading() {
    return this.strings.getText("board_common", "Play Online");
  }

  @Override
  public final List<MenuItem> getItems() {
    // An immutable list, so callers can't add or remove entries.
    return ImmutableList.of(
        new MenuItem(this.strings.getText("board_common", "Quick Game"), this.navigator::quickMatch),
        new MenuItem(this.strings.getText("board_common", "New Game"), this.navigator::playOnline),
        new MenuItem(this.strings.getText("board_common", "Current Games"), this.navigator::showInvitations)
    );
  }
}

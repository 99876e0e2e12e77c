package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.common.base.Preconditions;
import com.rensalix.analytics.AnalyticsTracker;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * Stage whose registered screens stay attached, and only the top of the stack is visible and
 * touchable.
 */
public abstract class ScreenStack extends Stage {

  /**
   * Subclasses are responsible to manage this field and enforce the constraints of it.
   */
  protected boolean initialized;
  /**
   * A screen may be registered only once; push rejects screens missing from this set.
   */
  private final Set<MenuScreen> registered = new HashSet<>();
  private final Deque<MenuScreen> stack = new ArrayDeque<>();
  protected final AnalyticsTracker analytics;

  public ScreenStack(AnalyticsTracker analytics, Viewport viewport) {
    super(viewport);
    this.analytics = analytics;
  }

  /**
   * Returns null when the stack is empty.
   */
  protected final MenuScreen peekTop() {
    return this.stack.peekLast();
  }

  protected final void register(MenuScreen screen) {

    Preconditions.checkArgument(!this.registered.contains(screen), "Screen is already registered.");
    screen.setFillParent(true);

    // The screen is added hidden and untouchable; push is what shows it.
    addActor(screen);
    screen.setVisible(false);
    screen.setTouchable(Touchable.disabled);
    registered.add(screen);
  }

  /**
   * <ul>
   * <li>Pushes a screen onto the top of the stack.</li>
   * <li>Fades out the previous menu.</li>
   * <li>Fades in the new menu at 100% opacity.</li>
   * </ul>
   */
  protected final void push(MenuScreen screen) {

    // Push, pop and popTo all need subclasses to set initialized first.
    Preconditions.checkState(this.initialized);
    Preconditions.checkArgument(this.registered.contains(screen), "Screen is not yet registered.");

    // 1. fade out top.
    MenuScreen top = peekTop();
    if (top != null) {
      // Overlay screens stay faintly visible, others fade out completely.
      top.addAction(
          Actions.alpha(top.isOverlay() ? 0.04f : 0f, 0.2f));
      // Input is cut from the lower screen at once, while its fade runs over 0.2 seconds.
      top.setTouchable(Touchable.disabled);
    }
    stack.addLast(screen);
    screen.setVisible(true);
    // A zero length fade sets full opacity at once, undoing any earlier fade out of the same
    // screen.
    screen.addAction(Actions.fadeIn(0));
    screen.setTouchable(Touchable.enabled);
    this.analytics.trackScreen(screen.getTitle());
  }

  /**
   * Does nothing on an empty stack; otherwise the new top regains opacity, input and analytics
   * tracking.
   */
  protected final void pop() {

    Preconditions.checkState(this.initialized);

    MenuScreen screen = peekTop();
    if (screen != null) {
      screen.setVisible(false);
      stack.removeLast();

      MenuScreen top = peekTop();
      if (top != null) {
        top.addAction(Actions.fadeIn(0.2f));
        top.setTouchable(Touchable.enabled);
        this.analytics.trackScreen(top.getTitle());
        onBackOnTop(top);
      }
    }
  }

  /**
   * Hides screens until targetTop is on top; targetTop must be in the stack, or peekTop turns null
   * and the loop throws.
   */
  protected final void popTo(MenuScreen targetTop) {

    Preconditions.checkState(this.initialized);

    while (peekTop() != targetTop) {
      peekTop().setVisible(false);
      this.stack.removeLast();
    }
    targetTop.addAction(Actions.fadeIn(0.2f));
    targetTop.setTouchable(Touchable.enabled);
    this.analytics.trackScreen(targetTop.getTitle());
    onBackOnTop(targetTop);
  }

  /**
   * Called when the screens above the given one were popped and it is on top again.
   */
  protected void onBackOnTop(MenuScreen top) {
  }
}

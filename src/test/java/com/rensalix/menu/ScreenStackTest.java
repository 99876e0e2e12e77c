/*
 * Checks how ScreenStack shows screens: after the fades run, only the top screen is fully opaque
 * and takes touches. An overlay screen stays faintly visible beneath another screen, while a
 * covered non-overlay screen goes fully transparent. The splash test captures the splash's
 * scheduled pop and runs it by hand, both with the splash still on top and with a screen pushed
 * over it.
 */
package com.rensalix.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.google.common.collect.ImmutableList;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.logging.LoggerFactory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ScreenStackTest {
    private final MenuTestSupport support = new MenuTestSupport();
    private final ScreenStack stack = new ScreenStack(new AnalyticsTracker(
            new LoggerFactory().getLogger(ScreenStackTest.class)), support.viewport) {
        {
            // The anonymous subclass's initializer sets the inherited initialized flag before any
            // screen is registered or pushed.
            initialized = true;
        }
    };

    /**
     * Each test screen is an anonymous MenuScreen whose only variable is the overlay flag. It is
     * registered with the stack at creation, before any push.
     */
    private MenuScreen screen(boolean overlay) {
        MenuScreen screen = new MenuScreen() {
            @Override
            protected String getTitle() {
                return "Screen";
            }

            @Override
            protected boolean isOverlay() {
                return overlay;
            }
        };
        stack.register(screen);
        return screen;
    }

    /** Once the fades have run, only the top screen is fully shown and takes touches. */
    private void assertOnlyTopShown(MenuScreen... screens) {
        // Advancing one second lets the fades finish before visibility and alpha are read.
        stack.act(1f);
        for (MenuScreen screen : screens) {
            boolean top = screen == stack.peekTop();
            // A non-top screen passes only if it is hidden or its alpha is below 1.
            assertEquals(top, screen.isVisible() && screen.getColor().a == 1f);
            assertEquals(top, screen.isVisible() && screen.getTouchable() == Touchable.enabled);
        }
    }

    @Test
    public void pushPopAndPopToKeepOnlyTheTopShown() {
        MenuScreen board = screen(true);
        MenuScreen menu = screen(false);
        MenuScreen submenu = screen(false);
        stack.push(board);
        stack.push(menu);
        assertOnlyTopShown(board, menu, submenu);
        // The board is an overlay: it stays faintly visible under a menu.
        assertEquals(0.04f, board.getColor().a, 1e-6);
        stack.push(submenu);
        assertOnlyTopShown(board, menu, submenu);
        // The non-overlay menu under the submenu drops to alpha 0.
        assertEquals(0f, menu.getColor().a, 1e-6);
        stack.pop();
        assertSame(menu, stack.peekTop());
        assertOnlyTopShown(board, menu, submenu);
        stack.push(submenu);
        // popTo removes both submenu and menu in one call, leaving board on top.
        stack.popTo(board);
        assertSame(board, stack.peekTop());
        assertOnlyTopShown(board, menu, submenu);
    }

    @Test
    public void splashIsPoppedOnTimeOnlyWhileOnTop() {
        List<Runnable> tasks = new ArrayList<>();
        List<Float> delays = new ArrayList<>();
        MenuScreen board = screen(true);
        MenuScreen menu = screen(false);
        SplashScreen splash = new SplashScreen(new LoggerFactory(), new AssetManager(),
                support.viewport, new SplashConfig("splashimage.jpg", Color.WHITE));
        stack.register(splash);
        stack.push(board);
        // The first round leaves the splash on top when its task runs; the second pushes menu over
        // it first.
        for (boolean pushedOver : new boolean[]{false, true}) {
            // The scheduler lambda only records the task and its delay, so nothing runs until the
            // test runs the task itself.
            splash.show(stack, (task, delay) -> {
                tasks.add(task);
                delays.add(delay);
            }, () -> support.calls.add("splash done"));
            assertSame(splash, stack.peekTop());
            if (pushedOver) {
                stack.push(menu);
            }
            // Running the captured task stands for the delay running out.
            tasks.remove(0).run();
            // A screen pushed over the splash meanwhile stays on top.
            assertSame(pushedOver ? menu : board, stack.peekTop());
        }
        assertEquals(ImmutableList.of(0.8f, 0.8f), delays);
        // The done callback runs in both rounds, including the one where the splash was not on
        // top.
        assertEquals(ImmutableList.of("splash done", "splash done"), support.calls);
    }
}

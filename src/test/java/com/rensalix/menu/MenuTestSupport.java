/*
 * Shared fixture for the menu tests. It starts the libGDX test support and builds a ButtonFactory.
 * A dynamic proxy stands in for GameCallbacks and records each call in two parallel lists.
 * buttonsOf and texts turn a widget tree into comparable strings, and clickAll fires each button's
 * click listener directly and returns the recorded call names.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.common.collect.ImmutableList;
import com.rensalix.GdxTestSupport;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.BundleLocalizer;
import com.rensalix.localization.BundleNames;
import com.rensalix.localization.LocalizationSettings;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.ui.widgets.MenuButton;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A 720x1280 world, the Spanish "board_common" texts and a navigator recording its calls (name
 * and first argument).
 */
final class MenuTestSupport {
    /**
     * Parallel to args: the entry at the same index is that call's first argument, or null when it
     * had none.
     */
    final List<String> calls = new ArrayList<>();
    final List<Object> args = new ArrayList<>();
    final GameCallbacks navigator = (GameCallbacks) Proxy.newProxyInstance(
            GameCallbacks.class.getClassLoader(), new Class<?>[]{GameCallbacks.class},
            (proxy, method, a) -> {
                calls.add(method.getName());
                args.add(a == null ? null : a[0]);
                // Returning null suits methods returning void or objects; a primitive return type
                // would make the proxy throw NullPointerException.
                return null;
            });
    final Viewport viewport = new FitViewport(720, 1280);
    final Localizer localizer = new BundleLocalizer(new BundleNames(ImmutableList.of(
            "board_common")), new LocalizationSettings("i18n"), new Locale("es"));
    final ButtonFactory buttons;

    MenuTestSupport() {
        GdxTestSupport.start();
        // Assigned after GdxTestSupport.start, whereas the field initializers above run before the
        // constructor body.
        buttons = new ButtonFactory(600f);
    }

    /** The buttons under the actor, in layout order. */
    static List<MenuButton> buttonsOf(Actor actor) {
        List<MenuButton> found = new ArrayList<>();
        // A MenuButton is taken as is and its own children are not searched; other groups are
        // walked in child order.
        if (actor instanceof MenuButton) {
            found.add((MenuButton) actor);
        } else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                found.addAll(buttonsOf(child));
            }
        }
        return found;
    }

    /** Each button's text, prefixed by "-" when it is inactive. */
    static List<String> texts(List<MenuButton> buttons) {
        List<String> texts = new ArrayList<>();
        for (MenuButton button : buttons) {
            // Disabled buttons get a leading "-", so one string carries both text and state.
            texts.add((button.isDisabled() ? "-" : "") + button.getText());
        }
        return texts;
    }

    /** Clicks the buttons as touches would and returns the navigator's calls they made. */
    List<String> clickAll(List<MenuButton> buttons) {
        // Both lists are cleared so the result holds only these clicks; the returned list is calls
        // itself, so the next clickAll empties a result a caller kept.
        calls.clear();
        args.clear();
        for (MenuButton button : buttons) {
            // Calls the listener's clicked directly with no event, so no stage or touch input is
            // needed.
            button.getClickListener().clicked(null, 0, 0);
        }
        return calls;
    }
}

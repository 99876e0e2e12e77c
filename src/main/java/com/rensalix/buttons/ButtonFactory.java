/*
 * Creates the screens' styled widgets from one skin shared by every factory, built lazily on the
 * first call to skin(). The constructor already reads styles from that skin, so making a factory
 * builds it, and libGDX must be running first. Each button gets its own copy of a skin style with
 * the chosen font, plus a change listener that runs its action.
 */
package com.rensalix.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.rensalix.ui.widgets.MenuButton;

import java.util.function.Supplier;

/**
 * Makes the buttons, labels and titles of the screens, all styled from one skin built in code:
 * libGDX's default font and solid colour drawables.
 */
public final class ButtonFactory {

    /**
     * Looks the label style up in the shared skin on each call rather than storing it.
     */
    public static final class Styles {
        public Label.LabelStyle labelStyle() {
            return skin().get(Label.LabelStyle.class);
        }
    }

    public static final class Sizes {
        private final float width;

        Sizes(float width) {
            this.width = width;
        }

        /**
         * Width of a menu item's button.
         */
        public float width() {
            return width;
        }
    }

    /**
     * Static, so the skin and its textures and fonts are shared by all instances.
     */
    private static Skin skin;

    public final TextButton.TextButtonStyle menuStyle;
    public final SelectBox.SelectBoxStyle selectBoxStyle;
    public final Styles styles;
    public final Sizes sizes;

    public ButtonFactory(float menuButtonWidth) {
        // Skin keys its entries by both type and name, so "menu" here is the button style, not the
        // font of the same name.
        this.menuStyle = skin().get("menu", TextButton.TextButtonStyle.class);
        this.selectBoxStyle = skin().get(SelectBox.SelectBoxStyle.class);
        this.styles = new Styles();
        this.sizes = new Sizes(menuButtonWidth);
    }

    /**
     * The one skin, built on first use; libGDX must be running by then.
     */
    public static Skin skin() {
        if (skin == null) {
            skin = buildSkin();
        }
        return skin;
    }

    public BitmapFont menuFont() {
        return skin().getFont("menu");
    }

    public MenuButton button(String label, Runnable action) {
        // Style and font are passed as suppliers, so they are looked up only when the button is
        // built.
        return button(label, action, () -> skin().get(TextButton.TextButtonStyle.class),
                () -> skin().getFont("default"));
    }

    public MenuButton iconButton(String text, Runnable action) {
        return button(text, action, () -> skin().get("icon", TextButton.TextButtonStyle.class),
                () -> skin().getFont("default"));
    }

    /**
     * A button in the given style with the given font; a click runs the action unless the button
     * is inactive.
     */
    public MenuButton button(String label, Runnable action,
            Supplier<TextButton.TextButtonStyle> style, Supplier<BitmapFont> font) {
        // The copy keeps the font change on the next line from altering the style shared in the
        // skin.
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(style.get());
        buttonStyle.font = font.get();
        MenuButton button = new MenuButton(label, buttonStyle);
        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                action.run();
            }
        });
        return button;
    }

    public Label createTitle(String text) {
        return new Label(text, skin().get("title", Label.LabelStyle.class));
    }

    public Label createLabel(String text, Label.LabelStyle style) {
        return new Label(text, style);
    }

    private static Skin buildSkin() {
        Skin skin = new Skin();
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        skin.add("white", new Texture(pixmap));
        // The texture now holds the pixel data, so the pixmap can be freed once the texture is
        // made.
        pixmap.dispose();
        // Adds a translucent black bar drawable at 35 percent alpha.
        skin.add("bar", skin.newDrawable("white", new Color(0f, 0f, 0f, 0.35f)), Drawable.class);

        // This one font, at 2.5 times the default size, is shared by the default label, the
        // default and icon buttons, the list and the select box.
        BitmapFont font = font(2.5f);
        skin.add("default", font);
        skin.add("menu", font(3f));
        skin.add("default", new Label.LabelStyle(font, Color.WHITE));
        skin.add("title", new Label.LabelStyle(font(4f), Color.WHITE));
        skin.add("default", buttonStyle(skin, font, new Color(0.16f, 0.38f, 0.62f, 1f)));
        // Needs the menu font added above, and getFont fails if that entry is missing, so these
        // lines must keep their order.
        skin.add("menu", buttonStyle(skin, skin.getFont("menu"), new Color(0.18f, 0.5f, 0.3f, 1f)));
        skin.add("icon", buttonStyle(skin, font, new Color(0.55f, 0.35f, 0.1f, 1f)));

        // Selected items show black text on the blue highlight and unselected ones show white
        // text; the list's background is light grey.
        List.ListStyle listStyle = new List.ListStyle(font, Color.BLACK, Color.WHITE,
                skin.newDrawable("white", new Color(0.16f, 0.38f, 0.62f, 1f)));
        listStyle.background = skin.newDrawable("white", Color.LIGHT_GRAY);
        SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle(font, Color.BLACK,
                skin.newDrawable("white", Color.WHITE), new ScrollPane.ScrollPaneStyle(), listStyle);
        skin.add("default", selectBoxStyle);
        return skin;
    }

    private static BitmapFont font(float scale) {
        BitmapFont font = new BitmapFont();
        font.getData().setScale(scale);
        return font;
    }

    /**
     * Up in the given colour, pressed lighter, inactive dark grey with grey text.
     */
    private static TextButton.TextButtonStyle buttonStyle(Skin skin, BitmapFont font, Color up) {
        // The pressed colour is a copy moved 30 percent toward white: for example, red 0.16
        // becomes 0.16 + 0.3 × (1 − 0.16) ≈ 0.41. cpy leaves the caller's colour unchanged, and
        // the checked drawable is null.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
                skin.newDrawable("white", up), skin.newDrawable("white", up.cpy().lerp(Color.WHITE, 0.3f)),
                null, font);
        style.disabled = skin.newDrawable("white", Color.DARK_GRAY);
        style.fontColor = Color.WHITE;
        style.disabledFontColor = Color.GRAY;
        return style;
    }
}

/*
 * Each constant keeps its display text, and toString returns that text instead of the constant
 * name, so REFRESH shows as "Restart" and TROPHY as "Scores".
 */
package com.rensalix.icons.glyphs;

/**
 * Texts of the buttons; toString gives the text shown.
 */
public enum ButtonText {
    UNDO("Undo"),
    MENU("Menu"),
    NEW_GAME("New Game"),
    REFRESH("Restart"),
    SURRENDER("Surrender"),
    SHARE("Share"),
    NIGHT_MODE("Night Mode"),
    VOLUME_ON("Sound: On"),
    VOLUME_OFF("Sound: Off"),
    CLOSE("Close"),
    TROPHY("Scores"),
    RATE("Rate"),
    BACK("Back");

    private final String text;

    ButtonText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

package com.rensalix.text;

public final class Labels {
    /**
     * Text of a button that switches something on and off, showing its state.
     */
    public static String stateLabel(boolean on) {
        // Labels the button with its current state, not the action.
        return on ? "On" : "Off";
    }

    private Labels() {
    }
}

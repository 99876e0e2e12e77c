package com.rensalix.menu;

/**
 * A setting that is on or off.
 */
public final class Toggle {
    /**
     * Starts off, since a boolean field defaults to false.
     */
    private boolean on;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}

/*
 * Pairs a label with the Runnable that MenuLayout wires to its button.
 */
package com.rensalix.menu;

public final class MenuItem {
    final String label;
    final Runnable action;

    public MenuItem(String label, Runnable action) {
        this.label = label;
        this.action = action;
    }
}

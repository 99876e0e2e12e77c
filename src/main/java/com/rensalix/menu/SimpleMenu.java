package com.rensalix.menu;

/**
 * A menu known to analytics by its id.
 */
public abstract class SimpleMenu extends MenuScreen {
    protected abstract String getId();

    /**
     * The analytics name is the id, so subclasses supply only getId().
     */
    @Override
    protected String getTitle() {
        return getId();
    }
}

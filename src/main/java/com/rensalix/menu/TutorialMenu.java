package com.rensalix.menu;

/**
 * Makes the tutorial's screen.
 */
public interface TutorialMenu {
    MenuScreen create();
}

/*
 * Lists what menus and the board panel ask of the game screen: opening and closing screens,
 * controlling the current game, online play and leaderboards. MenuLayout's back button, for one,
 * calls closeMenu.
 */
package com.rensalix.navigation;

import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * What the menus and the board panel ask of the game screen.
 */
public interface GameCallbacks {
    void backToGame();

    void openMenu();

    void closeMenu();

    void openOnlineMenu();

    void openOnePlayerMenu();

    void openTwoPlayerMenu();

    void openNewGameMenu();

    void showTutorial();

    void toggleVolume();

    void undo();

    void surrender();

    void newGame();

    void resetGame();

    /**
     * Takes the settings of the game to start, where newGame takes none.
     */
    void startNewGame(TwoPlayerBoardGameSettings settings);

    void saveGame();

    void loadGame();

    void quickMatch();

    void playOnline();

    void showInvitations();

    void rematch();

    void showLeaderboard(LeaderboardId leaderboardId);

    void showAllLeaderboards();
}

/*
 * Checks GameCatalog.find, which returns the GOOGLE-network config for a game and language pair or
 * null when no such config has that pair. It also checks the ordering that GameConfig.compareTo
 * gives: first by game key, then language code, then network.
 */
package com.rensalix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameCatalogTest {

    @Test
    public void findsTheFirstGoogleConfigOfAGameAndLanguage() {
        GameConfig connectFour = GameCatalog.find(Game.CONNECT_FOUR, Language.SPANISH);
        assertEquals(Engine.CONNECT_FOUR, connectFour.variant);
        assertEquals("YOUR_APP_ID", connectFour.appId);

        GameConfig checkers = GameCatalog.find(Game.CHECKERS, Language.SPANISH);
        // assertSame works because AdNetwork values are enum constants.
        assertSame(AdNetwork.GOOGLE, checkers.network);
        assertEquals(Engine.CHECKERS_SPANISH, checkers.variant);
        assertEquals("houseAdses", checkers.fonts.get(0));

        GameConfig chessVietnamese = GameCatalog.find(Game.CHESS, Language.VIETNAMESE);
        assertEquals("chess", chessVietnamese.key);
        // The Vietnamese chess config covers four languages in one entry.
        assertEquals(4, chessVietnamese.languages.size());
    }

    @Test
    public void aPairThatOnlyAnAmazonConfigHasIsNotFound() {
        // Each of these pairs has a config only on another network, so find yields null.
        assertNull(GameCatalog.find(Game.CHESS, Language.WORLDWIDE));
        assertNull(GameCatalog.find(Game.SUDOKU, Language.JAPANESE));
    }

    @Test
    public void configsOrderByGameKeyLanguageCodeAndNetwork() {
        GameConfig chessRussian = GameCatalog.find(Game.CHESS, Language.RUSSIAN);
        GameConfig chessVietnamese = GameCatalog.find(Game.CHESS, Language.VIETNAMESE);
        GameConfig checkersRussian = GameCatalog.find(Game.CHECKERS, Language.RUSSIAN);
        assertTrue(chessRussian.compareTo(chessVietnamese) < 0);
        // The game key decides before language: checkers sorts before chess even with the same
        // language.
        assertTrue(checkersRussian.compareTo(chessRussian) < 0);
        assertEquals(0, chessRussian.compareTo(chessRussian));
    }
}

/*
 * Drives the game's menus through Phone, pressing keys as a player would and then waiting on the
 * canvas page number, because the canvas only changes state on its own repaint. The pages checked
 * are the title (1), the main menu (2), help (3), about (4), high scores (5), the page 15 settings
 * with its sub-pages 17, 19 and 200, and play (10). Every test boots its own emulator. The
 * settings tests then exit the MIDlet and call Phone.restart, which keeps the record store, to
 * check that the choice was written and is read again at the next start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    /** From the title page to the main menu, then down to the item and into it. */
    private static Phone open(int item) {
        Phone phone = Phone.boot();
        phone.press('5');
        phone.waitForPage(2);
        // item is the entry's index: the cursor starts on 0 and each DOWN adds one, so open(2)
        // leads to help and open(6) to quit.
        for (int i = 0; i < item; i++) {
            phone.press(Phone.DOWN);
        }
        phone.press('5');
        return phone;
    }

    /** Whether a name is drawn on the row of high scores that starts at y. */
    private static boolean drawn(int y) {
        // Scans a 28 by 10 pixel box from (32, y); any pixel whose colour is not 0 counts as drawn
        // text.
        for (int x = 32; x < 60; x++) {
            for (int dy = 0; dy < 10; dy++) {
                if (Phone.pixel(x, y + dy) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theMainMenuMovesOverItsSevenItemsAndWraps() {
        Phone phone = Phone.boot();
        phone.press('5');
        phone.waitForPage(2);
        startScreens screens = phone.canvas.strtScr;
        phone.press(Phone.UP);
        assertEquals(6, screens.selRectPos);
        // UP from item 0 has wrapped to the last item, 6; '8' acts as DOWN and wraps back to 0,
        // and '2' acts as UP.
        phone.press('8');
        assertEquals(0, screens.selRectPos);
        for (int i = 0; i < 6; i++) {
            phone.press(Phone.DOWN);
        }
        assertEquals(6, screens.selRectPos);
        phone.press('2');
        assertEquals(5, screens.selRectPos);
    }

    @Test
    public void helpShowsItsTextAndScrolls() {
        Phone phone = open(2);
        phone.waitForPage(3);
        startScreens screens = phone.canvas.strtScr;
        Phone.waitUntil(() -> screens.helpTextarr != null && screens.helpTextarr[1] != null);
        assertEquals("Guide Aikia through", screens.helpTextarr[0]);
        // Each DOWN moves the text by 8, so two take scrlY from 53 to 37; three UP end at 53, not
        // 61, so scrolling stops at its start.
        assertEquals(53, screens.scrlY);
        phone.press(Phone.DOWN, Phone.DOWN);
        assertEquals(37, screens.scrlY);
        phone.press(Phone.UP, Phone.UP, Phone.UP);
        assertEquals(53, screens.scrlY);
        phone.press('5');
        phone.waitForPage(2);
    }

    @Test
    public void aboutShowsItsText() {
        Phone phone = open(5);
        phone.waitForPage(4);
        startScreens screens = phone.canvas.strtScr;
        Phone.waitUntil(() -> screens.aboutTextarr != null && screens.aboutTextarr[0] != null);
        assertEquals("Aikia", screens.aboutTextarr[0]);
        phone.press('5');
        phone.waitForPage(2);
    }

    @Test
    public void highScoresShowTheTenStoredPlaces() {
        Phone phone = Phone.boot();
        // 120 enters place 0 before the menu opens; the asserts below expect the other places to
        // be empty.
        GameScore.setHighScore(120, "ANA");
        phone.press('5');
        phone.waitForPage(2);
        phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, '5');
        phone.waitForPage(5);
        assertEquals("ANA", GameScore.getHighScoreName(0));
        assertEquals("", GameScore.getHighScoreName(1));
        // a name on the first row, none on the second
        Phone.waitUntil(() -> drawn(40) && !drawn(51));
        phone.press('5');
        phone.waitForPage(2);
    }

    @Test
    public void soundOffIsStoredOnExitAndReadAtTheNextStart() {
        Phone phone = open(4);
        phone.waitForPage(15);
        phone.press('5');
        phone.waitForPage(17);
        // On page 17 the second entry turns sound off and returns to page 15.
        phone.press(Phone.DOWN, '5');
        phone.waitForPage(15);
        assertFalse(phone.game.isSoundOn);
        // The test expects exiting to write the setting, and the restarted Game to read it back
        // from the kept store.
        phone.midlet.exitMIDlet();
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Aikia);
        assertFalse(Phone.restart().game.isSoundOn);
    }

    @Test
    public void theChosenLanguageReloadsTheTextsAndIsStored() {
        Phone phone = open(4);
        phone.waitForPage(15);
        startScreens screens = phone.canvas.strtScr;
        // An unknown code to start from, so the later "en" can only come from the choice made on
        // page 19.
        screens.lang = "xx";
        screens.directoryLength = 0;
        phone.press(Phone.DOWN, '5');
        phone.waitForPage(19);
        // The label holds the display name and, after the comma, the code that choosing it puts in
        // lang.
        assertEquals(1, screens.numLangs);
        assertEquals("English,en", screens.LangLabel[0]);
        phone.press('5');
        phone.waitForPage(15);
        assertEquals("en", screens.lang);
        assertEquals("Key Setup", screens.Translate("Key Setup"));
        phone.midlet.exitMIDlet();
        assertEquals("en", LangSettings.getSettings());
        assertEquals("en", Phone.restart().canvas.strtScr.lang);
    }

    @Test
    public void aKeySetUpShowsWorksInPlayAndIsStored() {
        Phone phone = open(4);
        phone.waitForPage(15);
        phone.press(Phone.DOWN, Phone.DOWN, '5');
        phone.waitForPage(200);
        GameCanvas canvas = phone.canvas;
        // Weapon, 5, then the new key
        phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, '5', '7');
        // keyWeapon holds the character code of '7', and getDescription turns it back into "7".
        assertEquals('7', canvas.keyWeapon);
        assertEquals("7", canvas.getDescription(canvas.keyWeapon));
        // the same key for Left leaves Weapon blank, and the page will not be left so
        phone.press(Phone.UP, Phone.UP, Phone.UP, Phone.UP, Phone.UP, '5', '7');
        assertEquals('7', canvas.keyLeft);
        assertEquals(0, canvas.keyWeapon);
        phone.press(Phone.UP, '5');
        assertEquals(200, canvas.page);
        assertTrue(canvas.strtScr.showMessage);
        // Weapon gets '9', and Left its arrow back
        phone.press(Phone.UP, Phone.UP, '5', '9');
        // Left gets back Phone.LEFT, code -3, its default.
        phone.press(Phone.UP, Phone.UP, Phone.UP, Phone.UP, Phone.UP, '5', Phone.LEFT);
        phone.press(Phone.UP, '5');
        phone.waitForPage(15);
        // getSettings reloads from the "keys" store, so the zeroed array cannot supply the '9'.
        keySettings.keyCodes = new int[8];
        assertEquals('9', keySettings.getSettings("keyWeapon"));

        phone.press(Phone.UP, '5');
        phone.waitForPage(2);
        phone.press('5');
        phone.waitForPage(10);
        Phone.pause(300);
        // The jump at column 20 (22 pixels per column) picks up weapon 2, which the new key '9'
        // then selects.
        phone.game.aikia.x = 20 * 22;
        Phone.pause(300);
        Phone.waitUntil(() -> phone.game.aikia.motion == moves.StandF);
        phone.press(Phone.UP);
        Phone.waitUntil(() -> phone.game.maxwep == 2);
        phone.press('9');
        assertEquals(2, phone.game.wep);
    }

    @Test
    public void quitStoresTheSettingsAndEnds() {
        Phone phone = open(6);
        Phone.waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Aikia));
        // Defaults in the level*sound:vibration form; -5 is the device's fire key.
        assertEquals("Easy*On:On", GameSettings.getSettings());
        assertEquals("en", LangSettings.getSettings());
        assertEquals(-5, keySettings.getSettings("keyFire"));
    }
}

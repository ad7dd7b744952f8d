/*
 * Checks how a game carries on. A pause by the phone, or a call that takes the screen, leaves the
 * running Game in place for Resume Game. An exit stores the level's starting state, and a restart
 * resumes from it. The file also checks that New Game and the end of a game clear the stored game,
 * after which Resume Game leads to page 150.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class ResumeTest {

    /** Reaches the exit of level 1, so that level 2 starts with the points of level 1. */
    private static void finishLevelOne(Phone phone) {
        // Column 84 holds the exit; finishing level 1 adds 200 points, which level 2 starts with.
        phone.game.aikia.x = 84 * 22;
        Phone.pause(300);
        phone.hold(Phone.RIGHT, 600);
        Phone.waitUntil(() -> phone.game.level == 2 && phone.canvas.page == 10);
        Phone.pause(300);
    }

    /** From the main menu: Resume Game. */
    private static void resume(Phone phone) {
        phone.waitForPage(2);
        // Resume Game is entry 1 of the main menu, reached with DOWN from wherever the cursor is.
        while (phone.canvas.strtScr.selRectPos != 1) {
            phone.press(Phone.DOWN);
        }
        phone.press('5');
    }

    @Test
    public void theGameHiddenByThePhoneResumesFromTheMenu() throws Exception {
        Phone phone = Phone.boot().newGame();
        finishLevelOne(phone);
        Actor aikia = phone.game.aikia;
        // the phone pauses the MIDlet and starts it again: it goes on with the same canvas
        MIDletAccess access = MIDletBridge.getMIDletAccess(phone.midlet);
        access.pauseApp();
        access.startApp();
        assertSame(phone.canvas, phone.midlet.canvas);
        // a call takes the screen, then gives it back
        Display display = Display.getDisplay(phone.midlet);
        // Another screen sends the canvas back to the main menu, page 2, without ending the game.
        display.setCurrent(new Form("Call"));
        phone.waitForPage(2);
        display.setCurrent(phone.canvas);
        resume(phone);
        phone.waitForPage(10);
        assertEquals(2, phone.game.level);
        assertEquals(200, phone.game.score);
        assertEquals(aikia, phone.game.aikia);
    }

    @Test
    public void aGameLeftWhilePlayingResumesAtTheStartOfItsLevel() {
        Phone phone = Phone.boot().newGame();
        finishLevelOne(phone);
        // Changed after level 2 starts, these values do not come back: the restart gives the
        // score, lives and health that level 2 began with.
        phone.game.life = 2;
        phone.game.health = 40;
        phone.game.score = 900;
        phone.midlet.exitMIDlet();

        phone = Phone.restart();
        phone.press('5');
        resume(phone);
        phone.waitForPage(110);
        phone.waitForPage(10);
        assertEquals(2, phone.game.level);
        assertEquals(200, phone.game.score);
        assertEquals(3, phone.game.life);
        assertEquals(100, phone.game.health);
    }

    @Test
    public void newGameAndTheEndOfAGameClearTheSavedGame() {
        Phone phone = Phone.boot().newGame();
        phone.midlet.exitMIDlet();
        // Level 1, score 0, 3 lives and health 100, written when the MIDlet exits at the start of
        // level 1.
        assertEquals("1@0*3:100", SaveGame.getGameData());

        phone = Phone.restart().newGame();
        assertEquals("", SaveGame.getGameData());
        phone.midlet.exitMIDlet();

        phone = Phone.restart();
        phone.press('5');
        resume(phone);
        phone.waitForPage(10);
        // Health 0 on the last life ends the game at the high scores page, which clears the stored
        // game.
        phone.game.life = 1;
        phone.game.health = 0;
        phone.waitForPage(5);
        assertEquals("", SaveGame.getGameData());

        // with nothing stored, Resume Game says so
        phone.press('5');
        resume(phone);
        // With nothing stored, page 150 is shown instead of play, and '5' returns to the menu.
        phone.waitForPage(150);
        phone.press('5');
        phone.waitForPage(2);
    }
}

/*
 * Checks the plain rules one by one: Rect overlap at its edges, the KeyBoard grid cursor, the
 * GameScore top ten and the keySettings rows. One emulator is booted for the whole class, so
 * record stores written by one test stay in place for the later tests in this class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    @BeforeClass
    public static void boot() {
        // the record stores need a running MIDlet
        Phone.boot();
    }

    @Test
    public void rectanglesOverlapOnlyWhenTheyShareArea() {
        // a covers 10 to 29 on both axes, so boxes starting at 30 or ending at 10 only touch it,
        // while (29,29) and the 11-wide square from 0 share one pixel each.
        Rect a = new Rect(10, 10, 20, 20);
        assertFalse(a.Overlap(new Rect(30, 10, 5, 5)));
        assertFalse(a.Overlap(new Rect(10, 30, 5, 5)));
        assertFalse(new Rect(0, 10, 10, 5).Overlap(a));
        assertTrue(a.Overlap(new Rect(29, 29, 5, 5)));
        assertTrue(new Rect(0, 0, 11, 11).Overlap(a));
    }

    @Test
    public void keyBoardStaysInItsGridAddsLettersAndEndsOnItsLastCell() {
        // The fields are static, so they are reset; (10,103) is column 0 of row 4, "6789 .-*",
        // where left and down do nothing.
        KeyBoard.name = "";
        KeyBoard.posX = 10;
        KeyBoard.posY = 103;
        assertFalse(KeyBoard.press("left"));
        assertFalse(KeyBoard.press("down"));
        assertEquals(10, KeyBoard.posX);
        assertEquals(103, KeyBoard.posY);
        // Up stops at row 0, posY 59; select adds 'A', then one step right to column 1, posX 21,
        // lets select add 'B'.
        for (int i = 0; i < 10; i++) {
            KeyBoard.press("up");
        }
        assertEquals(59, KeyBoard.posY);
        KeyBoard.press("select");
        KeyBoard.press("right");
        assertEquals(21, KeyBoard.posX);
        assertFalse(KeyBoard.press("select"));
        assertEquals("AB", KeyBoard.name);
        // Right stops at column 7 and down at row 4, so the cursor ends on '*', which returns true
        // and adds nothing.
        for (int i = 0; i < 10; i++) {
            KeyBoard.press("right");
            KeyBoard.press("down");
        }
        assertTrue(KeyBoard.press("select"));
        assertEquals("AB", KeyBoard.name);
    }

    @Test
    public void theTopTenAreKeptInOrderAndReadBackFromTheStore() {
        // Each higher score goes to the top, so the eleventh pushes P1 out and last place holds
        // 20; 25 beats it, but 20 does not, since the check is strictly greater.
        for (int i = 1; i <= 11; i++) {
            GameScore.setHighScore(i * 10, "P" + i);
        }
        assertTrue(GameScore.compareScore(25));
        assertFalse(GameScore.compareScore(20));
        // 55 fits between 60 and 50 at place 6, and P2 falls off, leaving P3 last with 30;
        // openHighScores first rereads the stored lines.
        GameScore.setHighScore(55, "MID");
        GameScore.openHighScores();
        assertEquals("P11", GameScore.getHighScoreName(0));
        assertEquals(110, GameScore.getHighScore(0));
        assertEquals("MID", GameScore.getHighScoreName(6));
        assertEquals(55, GameScore.getHighScore(6));
        assertEquals("P3", GameScore.getHighScoreName(9));
        assertEquals(30, GameScore.getHighScore(9));
    }

    @Test
    public void keysStartAtTheirDefaultsAndAStoredChangeIsReadBack() {
        // Defaults from load: the arrow codes, KEY_NUM1 (49) for the weapon and KEY_NUM3 (51) for
        // the jump.
        assertEquals(-3, keySettings.getSettings("keyLeft"));
        assertEquals(-4, keySettings.getSettings("keyRight"));
        assertEquals(-1, keySettings.getSettings("keyUp"));
        assertEquals(-2, keySettings.getSettings("keyDown"));
        assertEquals(49, keySettings.getSettings("keyWeapon"));
        assertEquals(51, keySettings.getSettings("keyJump"));
        // the constructor stored the device's fire key for FIRE
        assertEquals(-5, keySettings.getSettings("keyFire"));

        // 57 is '9'; zeroing keyCodes shows that the value is read back from the store.
        keySettings.setKeySettings("keyJump", 57);
        keySettings.keyCodes = new int[8];
        assertEquals(57, keySettings.getSettings("keyJump"));
        // a key that another row held leaves that row blank
        keySettings.setKeySettings("keyLeft", 49);
        assertEquals(0, keySettings.getSettings("keyWeapon"));
        assertEquals(0, keySettings.keyCodes[6]);
    }
}

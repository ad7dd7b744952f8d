/*
 * Boots the phone, presses key 5, waits for page 2, then checks the start screen's state.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void titlePageThenMainMenuInEnglish() {
        Phone phone = Phone.boot();
        phone.press('5');
        phone.waitForPage(2);
        assertEquals(0, phone.canvas.strtScr.selRectPos);
        // Translate must hand English text back unchanged.
        assertEquals("Resume Game", phone.canvas.strtScr.Translate("Resume Game"));
    }
}

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;

/**
 * Boots Aikia in MicroEmulator, headless with an in-memory record store, and works its keys as a
 * player does. The canvas repaints itself every 100 ms, so each step waits for the state to change.
 */
class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    Aikia midlet;
    GameCanvas canvas;
    Game game;

    /** Starts the emulator and types the keys while the game loads, then waits for the title. */
    static Phone boot(int... keysWhileLoading) {
        // a MIDlet left running by another test ends first, so that it stores nothing in the new emulator
        if (MIDletBridge.getCurrentMIDlet() instanceof Aikia) {
            ((Aikia) MIDletBridge.getCurrentMIDlet()).exitMIDlet();
        }
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Aikia"});
        Phone phone = attach();
        phone.press(keysWhileLoading);
        phone.waitForPage(1);
        return phone;
    }

    /** Starts the MIDlet again on the same emulator, which keeps its record store. */
    static Phone restart() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        Phone phone = attach();
        phone.waitForPage(1);
        return phone;
    }

    private static Phone attach() {
        waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof Aikia && ((Aikia) MIDletBridge.getCurrentMIDlet()).canvas != null);
        Phone phone = new Phone();
        phone.midlet = (Aikia) MIDletBridge.getCurrentMIDlet();
        phone.canvas = phone.midlet.canvas;
        phone.game = phone.canvas.game;
        return phone;
    }

    /** From the title page: the main menu, then New Game, until level 1 is played. */
    Phone newGame() {
        press('5');
        waitForPage(2);
        press('5');
        waitForPage(10);
        pause(300);
        return this;
    }

    void press(int... keys) {
        for (int key : keys) {
            hold(key, 120);
        }
    }

    void hold(int key, long millis) {
        display().keyPressed(key);
        pause(millis);
        display().keyReleased(key);
        pause(100);
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The colour of a pixel on the emulator's screen, as 0xRRGGBB. */
    static int pixel(int x, int y) {
        Image screen = (Image) ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage();
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    void waitForPage(int page) {
        waitUntil(() -> canvas.page == page);
    }

    interface Condition {
        boolean holds();
    }

    static void waitUntil(Condition condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/**
 * Boots Aikia in MicroEmulator, headless with an in-memory record store, and works its keys as a
 * player does.
 */
class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    Aikia midlet;
    GameCanvas canvas;

    static Phone boot() {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Aikia"});
        return attach();
    }

    /** Starts the MIDlet again on the same emulator, which keeps its record store. */
    static Phone restart() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return attach();
    }

    private static Phone attach() {
        Phone phone = new Phone();
        waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof Aikia && ((Aikia) MIDletBridge.getCurrentMIDlet()).canvas != null);
        phone.midlet = (Aikia) MIDletBridge.getCurrentMIDlet();
        phone.canvas = phone.midlet.canvas;
        phone.waitForPage(1);
        return phone;
    }

    void press(int... keys) {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
            pause(150);
        }
    }

    void hold(int key, long millis) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        pause(millis);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        pause(150);
    }

    void waitForPage(int page) {
        waitUntil(() -> canvas.page == page);
    }

    interface Condition {
        boolean holds();
    }

    static void waitUntil(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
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

/*
 * Stand-in for the ad SDK, which no registry serves. It shows no ad: startMainApp is true, so
 * Aikia.startApp starts the game at once, and showAtEnd ends the MIDlet.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    static boolean startMainApp = true;

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}

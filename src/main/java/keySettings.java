import javax.microedition.lcdui.Canvas;

/**
 * The game keys, kept in their own record store. keyCodes 1 to 7 hold keyLeft, keyRight, keyFire,
 * keyUp, keyDown, keyWeapon and keyJump; 0 is a blank key.
 */
class keySettings {

    private static final String[] names = {"", "keyLeft", "keyRight", "keyFire", "keyUp", "keyDown", "keyWeapon", "keyJump"};

    static int[] keyCodes = new int[8];

    static int getSettings(String name) {
        load();
        return keyCodes[indexOf(name)];
    }

    /**
     * A key serves one row: a row that held the code before is left blank.
     */
    static void setKeySettings(String name, int code) {
        load();
        for (int i = 1; i < 8; i++) {
            if (keyCodes[i] == code) {
                keyCodes[i] = 0;
            }
        }
        keyCodes[indexOf(name)] = code;
        StringBuffer stored = new StringBuffer();
        for (int i = 1; i < 8; i++) {
            stored.append(keyCodes[i]).append(',');
        }
        GameSettings.write("keys", stored.toString());
    }

    private static void load() {
        // the phone's arrows, fire, '1' for the weapon and '3' for the long jump
        int[] codes = {0, -3, -4, Canvas.FIRE, -1, -2, Canvas.KEY_NUM1, Canvas.KEY_NUM3};
        String stored = GameSettings.read("keys");
        if (stored != null) {
            int start = 0;
            for (int i = 1; i < 8; i++) {
                int end = stored.indexOf(',', start);
                codes[i] = Integer.parseInt(stored.substring(start, end));
                start = end + 1;
            }
        }
        keyCodes = codes;
    }

    private static int indexOf(String name) {
        for (int i = 1; i < 8; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}

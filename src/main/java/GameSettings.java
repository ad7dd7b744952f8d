import javax.microedition.rms.RecordStore;

/**
 * The settings string "level*sound:vibration", kept in its own record store. read and write keep
 * one string in a store of the given name, for the other stored data too.
 */
class GameSettings {

    static String getSettings() {
        return read("settings");
    }

    static void saveSettings(String settings) {
        write("settings", settings);
    }

    /**
     * Returns the string kept in the store, or null when none is stored.
     */
    static String read(String store) {
        try {
            RecordStore rs = RecordStore.openRecordStore(store, true);
            try {
                if (rs.getNumRecords() == 0) {
                    return null;
                }
                byte[] data = rs.getRecord(1);
                return data == null ? "" : new String(data, "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("reading " + store + " " + e);
            return null;
        }
    }

    static void write(String store, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(store, true);
            try {
                byte[] data = value.getBytes("UTF-8");
                if (rs.getNumRecords() == 0) {
                    rs.addRecord(data, 0, data.length);
                } else {
                    rs.setRecord(1, data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("writing " + store + " " + e);
        }
    }
}

/**
 * The chosen language code, kept in its own record store.
 */
class LangSettings {

    static String getSettings() {
        return GameSettings.read("language");
    }

    static void saveSettings(String lang) {
        GameSettings.write("language", lang);
    }
}

/**
 * The stored game, "level@score*life:health" as Game.restartGame(String) reads it; "" when none.
 */
class SaveGame {

    static void saveGame(String game) {
        GameSettings.write("savegame", game);
    }

    static String getGameData() {
        String game = GameSettings.read("savegame");
        return game == null ? "" : game;
    }
}

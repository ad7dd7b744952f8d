/**
 * The top ten scores, highest first, kept in their own record store as a line "score name" for
 * each place. Empty places read as an empty name and 0.
 */
class GameScore {

    private static String[] names;
    private static short[] scores;

    static void openHighScores() {
        names = new String[10];
        scores = new short[10];
        String stored = GameSettings.read("scores");
        int start = 0;
        for (int i = 0; i < 10; i++) {
            names[i] = "";
            int end = stored == null ? -1 : stored.indexOf('\n', start);
            if (end >= 0) {
                String line = stored.substring(start, end);
                scores[i] = Short.parseShort(line.substring(0, line.indexOf(' ')));
                names[i] = line.substring(line.indexOf(' ') + 1);
                start = end + 1;
            }
        }
    }

    static String getHighScoreName(int i) {
        if (names == null) {
            openHighScores();
        }
        return names[i];
    }

    static short getHighScore(int i) {
        if (names == null) {
            openHighScores();
        }
        return scores[i];
    }

    static boolean compareScore(int score) {
        return score > getHighScore(9);
    }

    /**
     * Puts the score in its place among the ten, drops the one that falls off the end and stores
     * the table.
     */
    static void setHighScore(int score, String name) {
        openHighScores();
        int i = 9;
        if (score <= scores[i]) {
            return;
        }
        for (; i > 0 && score > scores[i - 1]; i--) {
            names[i] = names[i - 1];
            scores[i] = scores[i - 1];
        }
        names[i] = name;
        scores[i] = (short) score;
        StringBuffer stored = new StringBuffer();
        for (i = 0; i < 10; i++) {
            stored.append(scores[i]).append(' ').append(names[i]).append('\n');
        }
        GameSettings.write("scores", stored.toString());
    }
}

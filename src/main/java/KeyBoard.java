/**
 * The name entry for a new high score: a grid of 11-pixel cells over key.png, whose top-left
 * cell is at (10,59). posX and posY are the top-left of the cell under the cursor.
 */
class KeyBoard {

    // the last cell, '*', ends the entry
    private static final String[] rows = {"ABCDEFGH", "IJKLMNOP", "QRSTUVWX", "YZ012345", "6789 .-*"};

    static String name = "";
    static int posX = 10;
    static int posY = 103;

    /**
     * Moves the cursor one cell within the grid, or adds the letter under it to name. Returns true
     * when the end cell is selected.
     */
    static boolean press(String key) {
        int col = (posX - 10) / 11;
        int row = (posY - 59) / 11;
        if (key.equals("up") && row > 0) {
            row--;
        } else if (key.equals("down") && row < rows.length - 1) {
            row++;
        } else if (key.equals("left") && col > 0) {
            col--;
        } else if (key.equals("right") && col < rows[row].length() - 1) {
            col++;
        } else if (key.equals("select")) {
            char letter = rows[row].charAt(col);
            if (letter == '*') {
                return true;
            }
            name += letter;
        }
        posX = 10 + col * 11;
        posY = 59 + row * 11;
        return false;
    }
}

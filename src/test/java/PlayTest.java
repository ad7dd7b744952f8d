import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PlayTest {

    private static final int SKY = 0x78b4f0, LAYER = 0x96c8f5, HEALTH = 0x00ff00, TILES = 0x8c5a28, HERO = 0x1e3cc8;

    private static boolean score(int pixel) {
        return pixel != SKY && pixel != LAYER;
    }

    /** Puts Aikia on the ground at the column, and waits until he stands there. */
    private static void moveTo(Phone phone, int col) {
        Actor aikia = phone.game.aikia;
        aikia.x = col * 22;
        Phone.pause(300);
        Phone.waitUntil(() -> aikia.motion == moves.StandF);
    }

    /** Jumps under the column; the powers float a row above his reach on foot. */
    private static void jumpAt(Phone phone, int col) {
        moveTo(phone, col);
        phone.press(Phone.UP);
        Phone.pause(1200);
    }

    private static Enemy enemy(Game game, int id) {
        for (int i = 0; i < game.enm.size(); i++) {
            if (((Enemy) game.enm.elementAt(i)).id == id) {
                return (Enemy) game.enm.elementAt(i);
            }
        }
        return null;
    }

    @Test
    public void newGameLoadsLevelOneWithItsPanel() {
        Phone phone = Phone.boot().newGame();
        assertEquals(1, phone.game.level);
        assertEquals(3, phone.game.life);
        // Aikia stands on the ground of row 17
        assertEquals(17 * 22 - 38, phone.game.aikia.y);
        // the health bar, the three lives and the score, drawn over the sky
        Phone.waitUntil(() -> Phone.pixel(60, 11) == HEALTH && Phone.pixel(125, 5) == TILES && Phone.pixel(168, 5) == TILES
                && score(Phone.pixel(6, 26)));
    }

    @Test
    public void aikiaRunsJumpsSitsAndAttacks() {
        Phone phone = Phone.boot().newGame();
        Actor aikia = phone.game.aikia;
        int x = aikia.x;
        phone.hold(Phone.RIGHT, 800);
        assertTrue(aikia.x > x + 20);
        x = aikia.x;
        phone.hold(Phone.LEFT, 600);
        assertTrue(aikia.x < x - 10);
        // facing left, he is drawn mirrored, a third of the way across the screen
        Phone.waitUntil(() -> Phone.pixel(68, 160) == HERO);
        phone.press(Phone.RIGHT);
        assertEquals(moves.StandF, aikia.motion);

        int ground = aikia.y;
        phone.press(Phone.UP);
        assertEquals(moves.HJumpF, aikia.motion);
        assertTrue(aikia.y < ground);
        Phone.waitUntil(() -> aikia.y == ground && aikia.motion == moves.StandF);

        x = aikia.x;
        phone.press('3');
        assertEquals(moves.LJumpF, aikia.motion);
        Phone.waitUntil(() -> aikia.motion == moves.StandF);
        assertTrue(aikia.x > x + 50);

        phone.press(Phone.DOWN);
        assertEquals(moves.SitF, aikia.motion);
        phone.press(Phone.RIGHT);
        assertEquals(moves.StandF, aikia.motion);
        phone.press(Phone.FIRE);
        assertEquals(moves.HitF, aikia.motion);

        // the weapon key does nothing until a weapon is picked up
        Phone.waitUntil(() -> aikia.motion == moves.StandF);
        phone.press('1');
        assertEquals(1, phone.game.wep);
        jumpAt(phone, 20);
        phone.press('1');
        assertEquals(2, phone.game.wep);
        phone.press(Phone.FIRE);
        assertEquals(moves.swordF, aikia.motion);
    }

    @Test
    public void eachPowerDoesWhatItSays() {
        Phone phone = Phone.boot().newGame();
        Game game = phone.game;
        jumpAt(phone, 12);
        assertEquals(50, game.score);
        jumpAt(phone, 14);
        assertEquals(70, game.score);
        game.health = 50;
        jumpAt(phone, 16);
        assertEquals(70, game.health);
        jumpAt(phone, 18);
        assertTrue(game.shild > 50);
        jumpAt(phone, 20);
        assertEquals(2, game.maxwep);
        assertEquals(2, game.weapons[2]);
        jumpAt(phone, 22);
        assertTrue(game.invisible > 50);
        game.life = 1;
        jumpAt(phone, 24);
        assertEquals(3, game.life);
        jumpAt(phone, 26);
        assertEquals(3, game.weapons[3]);
        jumpAt(phone, 28);
        assertEquals(4, game.weapons[4]);
        assertEquals(4, game.maxwep);

        // the exit frame draws without a fault, which paint would print
        ByteArrayOutputStream faults = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(faults, true));
        try {
            moveTo(phone, 84);
            phone.hold(Phone.RIGHT, 600);
            phone.waitForPage(10);
        } finally {
            System.setErr(err);
        }
        assertEquals("", faults.toString());
        assertEquals(2, game.level);
        assertEquals(70 + 200, game.score);
    }

    @Test
    public void enemiesHurtAikiaAndDieOfHisFire() {
        Phone phone = Phone.boot().newGame();
        Game game = phone.game;
        jumpAt(phone, 26);
        phone.press('1');
        assertEquals(3, game.weapons[game.wep]);

        // the walker bites as soon as it touches him
        game.aikia.x = 36 * 22;
        Phone.waitUntil(() -> game.health < 100);

        // the snake comes for him from the right, and his fireballs kill it on its way
        Enemy snake = enemy(game, 304);
        moveTo(phone, 72);
        int score = game.score;
        for (int shot = 0; shot < 10 && !snake.Die; shot++) {
            phone.press(Phone.FIRE);
            Phone.pause(300);
        }
        Phone.pause(200);
        assertTrue(snake.health <= 0);
        assertFalse(game.enm.contains(snake));
        assertEquals(score + 25, game.score);
    }

    @Test
    public void aLostLifeStartsTheLevelAgainAndTheLastEndsTheGame() {
        Phone phone = Phone.boot().newGame();
        Game game = phone.game;
        moveTo(phone, 44);
        phone.hold(Phone.RIGHT, 800);
        phone.waitForPage(110);
        phone.waitForPage(10);
        assertEquals(2, game.life);
        assertEquals(8 * 22, game.aikia.x);
        assertEquals(100, game.health);

        // with no score, the top scores follow Game Over
        game.life = 1;
        moveTo(phone, 44);
        phone.hold(Phone.RIGHT, 800);
        Phone.waitUntil(() -> game.GameOver);
        phone.waitForPage(5);
        phone.press('5');
        phone.waitForPage(2);

        // with a score that enters the ten, the name entry comes first
        phone.press('5');
        phone.waitForPage(10);
        Phone.pause(300);
        jumpAt(phone, 12);
        game.life = 1;
        moveTo(phone, 44);
        phone.hold(Phone.RIGHT, 800);
        phone.waitForPage(100);
        phone.press(Phone.UP, Phone.UP, Phone.UP, Phone.UP, '5');
        for (int i = 0; i < 8; i++) {
            phone.press(Phone.RIGHT, Phone.DOWN);
        }
        phone.press('5');
        phone.waitForPage(5);
        assertEquals("A", GameScore.getHighScoreName(0));
        assertEquals(50, GameScore.getHighScore(0));
    }

    @Test
    public void theExitOfLevelEightEndsTheGame() {
        // '#8' typed while the game loads starts New Game on level 8
        Phone phone = Phone.boot('#', '8').newGame();
        Game game = phone.game;
        assertEquals(8, game.level);
        moveTo(phone, 84);
        phone.hold(Phone.RIGHT, 600);
        Phone.waitUntil(() -> game.GameOver && game.level > 8);
        assertEquals(200, game.score);
        phone.waitForPage(100);
    }
}

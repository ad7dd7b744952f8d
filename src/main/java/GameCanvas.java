/*
 * Runs a full-screen phone game as a frame-based state machine: a background thread in run calls
 * repaint every 100 ms, and each paint call both moves the state forward and draws the screen
 * chosen by page. Loading is spread over frames: loadGamedata and loadLevelData each do one step
 * per paint and use loadCtr to remember progress before they switch page. Key events feed the same
 * state: keyPressed moves menu selections, passes gameplay input to the Game object as pressed
 * flags, collects a digit code and captures new key bindings, while keyReleased opens the
 * one-press gate again and finishes a binding. Key bindings are stored through keySettings and
 * copied into fields by getKeys and back by setKeys.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable {

    /**
     * Starts at 1 and is overwritten on the splash page when the cheat buffer holds '#' followed
     * by a number from 1 to 8.
     */
    int cheatLevel = 1;
    int page = -1;//0=logo,1=title,2=menu, 3=help, 4=credits, 5=topscores, 10=game
    private Command cmdExit,cmdClear;

    /**
     * Device codes for the navigation and fire keys, used by menus and the on-screen keyboard;
     * gameplay instead matches the user-bound codes in keyLeft and its neighbours.
     */
    protected int fireKey, leftKey, rightKey, upKey, downKey;
    protected int oneKey;
    /**
     * Number-pad and '#'/'*' codes that getDescription compares against, so the key setup screen
     * can label them.
     */
    protected int  Key1, Key2, Key3, Key4, Key5, Key6, Key7, Key8,  Key9,Key0,KeyP,KeyS;
    int WIDTH;
    int HEIGHT;
    /**
     * Created in the constructor only when the platform does not double-buffer; paint then draws
     * into it and copies it to the screen in one step.
     */
    Image offscreen;
    startScreens strtScr;
   Game game;
    Aikia midlet;
    /**
     * One-press gate: 0 lets keyPressed act, keyPressed sets it to 1, and keyReleased sets it back
     * to 0, so a second key pressed while another is held is ignored.
     */
    int keyTemp = 0;
    /**
     * Step counter shared by both loaders; each caller sets it to 0 before switching to a loading
     * page. totalgameData is the number of startup steps, 0 through 6.
     */
    int loadCtr = 0, totalgameData = 7;
    /**
     * Counts splash frames; page 0 moves on at the 16th frame, about 1.6 seconds at the repaint
     * pace of run.
     */
    int timeCtr = 0;

    String[][] level = new String[16][90];
    /**
     * User-chosen gameplay key codes, read from keySettings by getKeys and written back by
     * setKeys; keyPressed and keyReleased match events against these only while page is 10.
     */
    int keyLeft, keyRight, keyFire, keyUp, keyDown,keyWeapon,keyJump;
    /**
     * Measures the screen, records the device navigation and number-key codes, creates the screen
     * and game helpers with this canvas, then loads the stored bindings.
     */
    public GameCanvas(Aikia m) {
        midlet = m;
        WIDTH = getWidth();
        HEIGHT = getHeight();
        fireKey = getKeyCode(FIRE);
        leftKey = getKeyCode(Canvas.LEFT);
        rightKey = getKeyCode(Canvas.RIGHT);
        upKey = getKeyCode(Canvas.UP);
        downKey = getKeyCode(Canvas.DOWN);
        Key1=KEY_NUM1;
Key2=KEY_NUM2;
Key3=KEY_NUM3;
Key4=KEY_NUM4;
Key5=KEY_NUM5;
Key6=KEY_NUM6;
Key7=KEY_NUM7;
Key8=KEY_NUM8;
Key9=KEY_NUM9;
Key0=KEY_NUM0;
KeyP='#';
KeyS='*';

        strtScr = new startScreens(this);

        game = new Game(this);
        // When the stored fire binding equals the FIRE game-action constant rather than a real key
        // code, it is replaced by the device fire key code. If that code equals the 5 key, -5 is
        // stored instead, which keyPressed and getDescription also accept as fire.
        if(keySettings.getSettings("keyFire") == FIRE){
            if(getKeyCode(FIRE) == Key5){
                keySettings.setKeySettings("keyFire", -5);
            }else{
                keySettings.setKeySettings("keyFire", getKeyCode(FIRE));
            }
        }

                // Runs after keyFire may have been rewritten above, so the fields pick up the new
                // value; a binding not yet read when an exception occurs stays 0.
                try{
                   getKeys();
                    }catch(Exception e){
                           System.out.println("jkewhrkewjhr"+e);
                    }

        if (!isDoubleBuffered()) {
            offscreen = Image.createImage(WIDTH, HEIGHT);
        }
    }
    String temp1 = "";
    /**
     * Set when a key has been captured on the key setup page; keyReleased then resets
     * waitforAssign, hides the message, reloads the bindings and clears this flag.
     */
    boolean assignKey = false;
    /**
     * Key setup state: 0 means normal navigation, 1 is set by the select press that opens a row,
     * and 2 or more means the next qualifying press becomes that row's binding.
     */
    byte waitforAssign = 0;
    /**
     * Holds digits typed while page is at most 0, plus '#' pressed on any page; it is parsed on
     * page 0.
     */
    String cheat = "";
    /**
     * Returns a display label for a key code by testing cases in a fixed order, so the first match
     * wins: if the fire key code equals KEY_NUM5, the result is "5", not Fire. Codes -3, -4, -1
     * and -2 get the four direction names and -5 or the FIRE constant get Fire, all through
     * strtScr.Translate. Both Key0 and 0 read as Unassigned, in line with keyPressed, which
     * refuses those codes as bindings. Any other code becomes the translated "Special Key" plus
     * its absolute value, so -7 gives "Special Key 7". On an exception the raw code is returned in
     * brackets.
     */
    public String getDescription(int keyCode){
        try{
                if(keyCode == -3){
                    return strtScr.Translate("Left");
                }
                if(keyCode == -4){
                    return strtScr.Translate("Right");
                }
                if(keyCode == -1){
                    return strtScr.Translate("Up");
                }
                if(keyCode == -2){
                    return strtScr.Translate("Down");
                }

                if(keyCode == Key1){
                    return "1";
                }
                if(keyCode == Key2){
                    return "2";
                }
                if(keyCode == Key3){
                    return "3";
                }
                if(keyCode == Key4){
                    return "4";
                }
                if(keyCode == Key5){
                    return "5";
                }
                if(keyCode == fireKey || keyCode == FIRE || keyCode == -5){
                    return strtScr.Translate("Fire");
                }
                if(keyCode == Key6){
                    return "6";
                }
                if(keyCode == Key7){
                    return "7";
                }
                if(keyCode == Key8){
                    return "8";
                }

                if(keyCode == Key9){
                    return "9";
                }
                if(keyCode == KeyP){
                    return "#";
                }
                if(keyCode == KeyS){
                    return "*";
                }

                if(keyCode == Key0){
                    return strtScr.Translate("Unassigned");
                }

                if(keyCode == 0){
                    return strtScr.Translate("Unassigned");
                }
                return strtScr.Translate("Special Key")+" "+Math.abs(keyCode);
        }catch(Exception e){
            System.out.println("asdgjh "+e);
            return "[ "+keyCode+" ]" ;

        }
    }
    /**
     * Copies the seven stored bindings from keySettings into the gameplay key fields; keyReleased
     * calls it after each capture so the fields match what was just stored.
     */
    public void getKeys(){
                    keyLeft = keySettings.getSettings("keyLeft");
                    keyRight = keySettings.getSettings("keyRight");
                    keyFire = keySettings.getSettings("keyFire");
                    keyUp = keySettings.getSettings("keyUp");
                    keyDown = keySettings.getSettings("keyDown");
                    keyWeapon = keySettings.getSettings("keyWeapon");
                    keyJump = keySettings.getSettings("keyJump");
    }
    /**
     * Writes the seven gameplay key fields back to keySettings; called when leaving the key setup
     * page once every binding is set.
     */
    public void setKeys(){
        keySettings.setKeySettings("keyLeft", keyLeft);
        keySettings.setKeySettings("keyRight", keyRight);
        keySettings.setKeySettings("keyFire", keyFire);
        keySettings.setKeySettings("keyUp", keyUp);
        keySettings.setKeySettings("keyDown", keyDown);
        keySettings.setKeySettings("keyWeapon", keyWeapon);
        keySettings.setKeySettings("keyJump", keyJump);
    }

    /**
     * Does one loading step per call, chosen by loadCtr, so the loader screen is redrawn between
     * images while page is -1. Step 0 waits until strtScr.logo exists. Steps 0, 1, 5 and 6 advance
     * only when their image is non-null, while steps 2 to 4 advance as soon as createImage
     * returns. If createImage throws, loadCtr is not advanced and the same step runs again on the
     * next frame. Once loadCtr reaches 7 the page becomes 0, so at least seven frames pass after
     * the logo appears.
     */
    public void loadGamedata() {

        try {
            if (loadCtr == 0 && strtScr.logo != null) {
                strtScr.title = Image.createImage("/title.png");
                if (strtScr.title != null) {
                    loadCtr++;
                }
            } else if (loadCtr == 1) {
                strtScr.title_sm = Image.createImage("/title_sm.png");
                if (strtScr.title_sm != null) {
                    loadCtr++;
                }
            }
             else if (loadCtr == 2) {
                game.bug = Image.createImage("/bugs.png");
                loadCtr++;
            }
              else if (loadCtr == 3) {
                game.inaik = Image.createImage("/invisible.png");
                loadCtr++;
            }
             else if (loadCtr == 4) {
                game.aik = Image.createImage("/tile.png");
                game.fb = Image.createImage("/fire.png");
                loadCtr++;
            }
              else if (loadCtr == 5) {
                game.enemy = Image.createImage("/enemy-tiles.png");
                strtScr.keyB = Image.createImage("/key.png");
                if(strtScr.keyB != null){
                    loadCtr++;
                }
            }else if(loadCtr == 6) {
                game.xalaIm = Image.createImage("/xalamot.png");
                if(game.xalaIm != null){
                    loadCtr++;
                }
            }

            // Because this check follows the branch, the switch to page 0 happens in the same
            // frame as the seventh step.
            if(loadCtr >= totalgameData){
                page = 0;
            }

        } catch (IOException e) {
                System.out.println(e+"  "+loadCtr);
        }catch(Exception e) {
            System.out.println("here"+e);
        }
    }
    /**
     * Builds a level from a text resource by reading one byte at a time and treating each byte as
     * a cell. ii is the column and yy the row: '~' ends a row, and every other byte moves one
     * column right, including bytes that place nothing. The cell character is passed to the Game
     * object as a platform, the player start, a power item or an enemy, always with row first and
     * column second.
     */
    public void readData(String aa){
        try{

                InputStream sb = this.getClass().getResourceAsStream(aa);
                 String temp = "";
                byte str[] = new byte[1];
                 byte ii=0;
                 byte yy=0;
                 String var = "";
                 // Reading single bytes gives one character per string; the loop ends at end of
                 // stream, after which the stream is closed.
                 while ((sb.read(str)) != -1) {
                    // '~' starts the next row of the level map
                    if(new String(str).equals("~")){
                        ii=0;
                        yy++;

                    }else{
                    String aaa = new String(str);
                    // getNumber ranks the character: uppercase letters give 1 to 26 and digits 53
                    // to 62, so 'C' gives 3 and '7' gives 60, and both become platforms. Lowercase
                    // letters give 27 to 52 and symbols give 0, so they fall through to the
                    // explicit checks below.
                    byte b = getNumber(aaa);
                    if((b >= 1 && b <= 26) || (b >= 53 && b <= 63)){
                         game.addPlatform(aaa.charAt(0),yy,ii);
                    }else if(aaa.equals("a")){
                       game.addAikia(yy,ii);
                    }else if(aaa.equals("+")){
                               game.addPowers('+',yy,ii);
                    }else if(aaa.equals("(")){
                                game.addPowers('(',yy,ii);
                    }else if(aaa.equals("^")){
                                game.addPowers('^',yy,ii);
                    }else if(aaa.equals("#")){
                                game.addPowers('#',yy,ii);
                    }else if(aaa.equals(">")){
                                game.addPowers('>',yy,ii);
                    }else if(aaa.equals("{")){
                                game.addPowers('{',yy,ii);
                    }else if(aaa.equals("}")){
                                game.addPowers('}',yy,ii);
                    }else if(aaa.equals("=")){
                                game.addPowers('=',yy,ii);
                    }
                    else if(aaa.equals("b")){
                       // Each enemy letter maps to its own short type code passed to addEnemy; a
                       // new enemy letter needs a new branch here.
                       game.addEnemy((short)301,yy,ii);
                    }else if(aaa.equals("v")){
                       game.addEnemy((short)310,yy,ii);
                    }else if(aaa.equals("x")){
                       game.addEnemy((short)311,yy,ii);
                    }else if(aaa.equals("y")){
                       game.addEnemy((short)312,yy,ii);
                    }else if(aaa.equals("q")){
                       game.addEnemy((short)302,yy,ii);
                    }else if(aaa.equals("w")){
                       game.addEnemy((short)303,yy,ii);
                    }else if(aaa.equals("t")){
                       game.addEnemy((short)304,yy,ii);
                    }else if(aaa.equals("u")){
                       game.addEnemy((short)309,yy,ii);
                    }else if(aaa.equals("m")){
                       game.addEnemy((short)305,yy,ii);
                    }else if(aaa.equals("o")){
                       game.addEnemy((short)306,yy,ii);
                    }else if(aaa.equals("k")){
                       game.addEnemy((short)308,yy,ii);
                    }else if(aaa.equals("c")){
                       game.addEnemy((short)307,yy,ii);
                    }
                    else if(aaa.equals("?")){
                               game.addPowers('?',yy,ii);
                    }else if(aaa.equals("s")){
                               game.addPowers('s',yy,ii);
                    }else if(aaa.equals("f")){
                               game.addPowers('f',yy,ii);
                    }else if(aaa.equals("j")){
                               game.addPowers('j',yy,ii);
                    }else if(aaa.equals("i")){
                               game.addPowers('i',yy,ii);
                    }

                    // Sits outside the branch chain so unrecognised bytes such as '*' still take
                    // up a column, which keeps later cells aligned.
                    ii++;
                   }
                 }

                 sb.close();
                 str=null;
    }
catch(Exception e){
    {
        System.out.println("  herer "+e);
    }
}
    }

    /**
     * Step total passed to showLoader while a level loads on page 110.
     */
    int totalData = 5;
    /**
     * Loads level lel in three steps, one per frame on page 110: the map file named after the
     * level number, then the two background images, then the tile sheet. When loadCtr reaches 3
     * the page becomes 10 and play starts. Levels 1 to 8 use the same steps apart from the map
     * file; any other number matches no case, so the page stays at 110. Callers must set loadCtr
     * to 0 first, because the startup loader leaves it at 7.
     */
    public void loadLevelData(short lel) {
        try{
            int maxCtr=3;
            switch (lel) {
                case 1:
                    if(loadCtr == 0){
                        // readData catches its own errors, so this step advances even if the map
                        // could not be read.
                        readData("/1.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 2:
                    if(loadCtr == 0){
                        readData("/2.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 3:
                    if(loadCtr == 0){
                        readData("/3.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 4:
                    if(loadCtr == 0){
                        readData("/4.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 5:
                    if(loadCtr == 0){
                        readData("/5.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 6:
                    if(loadCtr == 0){
                        readData("/6.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 7:
                    if(loadCtr == 0){
                        readData("/7.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
                case 8:
                    if(loadCtr == 0){
                        readData("/8.txt");
                         loadCtr++;
                    }else if(loadCtr == 1){
                        game.back = Image.createImage("/back.png");
                        game.bg1 = Image.createImage("/back1.png");
                         loadCtr++;
                    }else if(loadCtr == 2){
                        game.tiles = Image.createImage("/tiles.png");
                         loadCtr++;
                    }
                    if(loadCtr >= maxCtr){
                        page = 10;
                    }
                    break;
            }
      }catch(Exception e){
          System.out.println("  bejbwejhr b"+e);
      }
    }

    /**
     * Repaints about ten times a second in an endless loop; because paint also advances loaders,
     * counters and page changes, this loop is what moves the game forward. An interrupted sleep is
     * printed and the loop carries on.
     */
    public void run() {
        try {
            while (true) {
                try {
                    repaint();
                    Thread.sleep(100);
                } catch (Exception e) {
                    System.out.println("inside sleeping thread " + e);
                }
            }
        } catch (Exception e) {
            System.out.println("sleeping thread ######88888");
        }
    }

    public void paint(Graphics g) {
        try {

            // Keeps the screen's Graphics so the offscreen image can be copied onto it after the
            // page has drawn.
            Graphics g1 = g;

            if (offscreen != null) {
                g = offscreen.getGraphics();
            }

            switch (page) {

                // Page -1 runs one startup loading step per frame and draws the loader.
                case -1:
                    loadGamedata();
                    strtScr.showLoader(g);
                    break;
                case 0:
                    // Accepts a buffer that is exactly '#' followed by one or two digits, with no
                    // other '#', and whose value is 1 to 8. So "#5" sets cheatLevel to 5, while
                    // "#12", "5#5" and "##3" are ignored. Within this class keyPressed appends
                    // only '#' and the digits 1 to 8, so the parse sees no other characters.
                    if (cheat.length() <= 3 && cheat.length() > 1 && cheat.lastIndexOf('#') == 0
                            && Integer.parseInt(cheat.substring(1, cheat.length())) > 0 && Integer.parseInt(cheat.substring(1, cheat.length())) < 9) {
                        cheatLevel = Integer.parseInt(cheat.substring(1, cheat.length()));
                    }

                    // Without a splash logo the title appears at once; otherwise the splash stays
                    // for 15 frames.
                    if (strtScr.dblogo == null) {
                        page = 1;
                    } else {
                        timeCtr++;
                        if (timeCtr > 15) {
                            page = 1;
                        } else {
                            strtScr.showSplashScr(g);
                        }
                    }
                    break;
                case 1:
                    game.gameEffects("bg");
                    strtScr.showTitle(g);
                    break;
                case 2:
                    // Clears the strtScr title and logo references each time the menu is drawn; on
                    // this canvas only the startup loader sets them, and it has finished by then.
                    strtScr.title = null;
                    strtScr.logo = null;
                    strtScr.showMenu(g);
                    break;
                case 3:
                    strtScr.showHelp(g);
                    break;
                case 4:
                    strtScr.showCredits(g);

                    break;
                case 5:
                    strtScr.showTopScores(g);
                    break;
                case 10:
                    // After game over, the end screen runs for 30 frames on levels up to 8 and for
                    // 90 frames beyond that, counted by gameOverCtr. A qualifying positive score
                    // leads to name entry on page 100; otherwise play goes straight to the top
                    // scores. Both paths first save an empty game string and clear GameOver.
                    if (game.GameOver && ((game.level <= 8 && game.gameOverCtr > 29) || (game.level > 8 && game.gameOverCtr > 89))) {
                        if(GameScore.compareScore(game.score) && game.score > 0){
                            String temp = "";
                            System.out.println(temp);
                            SaveGame.saveGame(temp);
                            GameScore.openHighScores();
                            page = 100;
                            game.GameOver = false;
                        }else{
                            String temp = "";
                            System.out.println(temp);
                            SaveGame.saveGame(temp);
                            page = 5;
                            game.GameOver = false;
                        }
                    } else if (game.health <= 0) {
                        game.life--;
                        if (game.life <= 0) {
                            game.GameOver = true;
                            game.gameOverCtr++;
                            if (game.gameOverCtr < 16) {
                            game.Draw(g);
                            }
                        } else {
                            // selRectPos and loadCtr are reset to 0 before reloading, since
                            // loadLevelData works through loadCtr from 0.
                            strtScr.selRectPos = 0;
                            loadCtr = 0;
                            game.resetLevel();
                            page = 110;
                        }
                    } else if (game.GameOver && game.level > 8) {
                        game.gameOverCtr++;
                        game.Draw(g);
                        } else{
                        game.Draw(g);
                    }
                    break;
                case 11:
                    // Draws the game-over screen for one frame and moves to the top scores on the
                    // next.
                    strtScr.gameOver(g);
                    page = 5;
                    break;
                case 15:
                    strtScr.showGameOptionsMenu(g);
                    break;
                case 17:
                    strtScr.showSound(g);
                    break;
                case 19:
                    strtScr.showLang(g);
                    break;
                // Loads one level step per frame; loadLevelData sets page to 10 when all three
                // steps are done.
                case 110:
                    loadLevelData(game.level);
                    strtScr.showLoader(g,totalData);
                    break;
                case 100:
                    strtScr.showKeyboard(g);
                    break;
                case 150:
                    strtScr.showMessage(g);
                    break;

                case 200:
                    strtScr.showKeySetup(g);
                    break;
            }
            // g differs from g1 only when offscreen drawing is in use.
            if (g != g1) {
                g1.drawImage(offscreen, 0, 0, g.TOP | g.LEFT);
            }
        } catch (Exception e) {
            System.out.println(" sdfjhebfj 123  " + e + "  " + offscreen);
            e.printStackTrace();
        }
    }

    /**
     * Handles one press at a time through keyTemp, in three stages: add to the cheat buffer, act
     * on gameplay and menu keys, then capture a binding on the key setup page. Gameplay matches
     * the user bindings and only on page 10. Menus match the device navigation codes or the 2, 4,
     * 6, 8 and 5 keys, so menus work whatever the bindings are.
     */
    protected void keyPressed(int keyCode) {
        // Digits 1 to 8 are collected only while page is at most 0, which covers loading and
        // splash, but '#' is collected on any page.
        if((page <= 0 && keyCode >= KEY_NUM1 && keyCode <= KEY_NUM8) || keyCode == KEY_POUND){
                        switch(keyCode){
                        case KEY_POUND:
                            cheat=cheat+"#";
                            break;
                        case KEY_NUM1:
                            cheat=cheat+"1";
                            break;
                        case KEY_NUM2:
                            cheat=cheat+"2";
                            break;
                        case KEY_NUM3:
                            cheat=cheat+"3";
                            break;
                        case KEY_NUM4:
                            cheat=cheat+"4";
                            break;
                        case KEY_NUM5:
                            cheat=cheat+"5";
                            break;
                        case KEY_NUM6:
                            cheat=cheat+"6";
                            break;
                        case KEY_NUM7:
                            cheat=cheat+"7";
                            break;
                        case KEY_NUM8:
                            cheat=cheat+"8";
                            break;
                        default:
                            break;
                       }
        }



        // Runs only when no other key has been held since the last release; keyTemp is set at the
        // end.
        if (keyTemp == 0) {

            // Movement keys only raise flags on the Game object; fire calls moveAikia directly,
            // and keyReleased calls it again when fire is released.
            if (keyCode == keyFire && page == 10) {
                game.moveAikia((byte) 10);
          }else if (keyCode == keyLeft && page == 10) {
                game.key_left_pressed = true;
          }
            else if (keyCode == keyRight && page == 10) {
                game.key_right_pressed = true;
            }
            else if (keyCode == keyUp && page == 10) {
                game.key_up_pressed = true;
          }
           else if(keyCode == keyJump && page == 10){
               game.key_jump_pressed = true;
           }
            else if(keyCode == keyDown && page == 10){
               game.key_down_pressed = true;
           }
           else if(keyCode == keyWeapon && page == 10){
               // Cycles the weapon index with wraparound: with maxwep 3, index 3 becomes 4, which
               // exceeds maxwep, so it goes back to 1.
               if(++game.wep > game.maxwep){
                    game.wep = 1;
                   }
            }

           // Checked after the gameplay chain without an else, so on page 10 a direction key also
           // reaches these switches, which have no page 10 case.
           if (keyCode == rightKey || keyCode == KEY_NUM6) {
               switch (page) {
                case 100:
                    KeyBoard.press("right");
                    break;
                }
            } else if (keyCode == leftKey || keyCode == KEY_NUM4) {
                switch (page) {
                case 100:
                    KeyBoard.press("left");
                    break;
                }
            } else if (keyCode == upKey || keyCode == KEY_NUM2) {
                switch (page) {
                // Up wraps each list to its last row: seven menu rows 0 to 6, four options rows,
                // two sound rows, numLangs languages and eight key setup rows 0 to 7.
                case 2:
                    if (strtScr.selRectPos > 0) {
                        strtScr.selRectPos--;
                    } else {
                        strtScr.selRectPos = 6;
                    }
                    break;
                case 3:
                    // Help text scrolls by 8 per press, and upward scrolling is capped at 53, the
                    // value it is reset to when help opens; the down key lowers it with no bound.
                    strtScr.scrlY = (short)(strtScr.scrlY + 8);
                    if(strtScr.scrlY >= 53){
                        strtScr.scrlY = 53;
                    }
                    break;
                case 15:
                    if (strtScr.selRectPos > 0) {
                        strtScr.selRectPos--;
                    } else {
                        strtScr.selRectPos = 3;
                    }
                    break;
                case 17:
                    if (strtScr.selRectPos > 0) {
                        strtScr.selRectPos--;
                    } else {
                        strtScr.selRectPos = 1;
                    }
                    break;
                case 19:
                    if (strtScr.selRectPos > 0) {
                        strtScr.selRectPos--;
                    } else {
                        strtScr.selRectPos = (byte)(strtScr.numLangs -1);
                    }
                    break;
                case 100:
                    KeyBoard.press("up");
                    break;
                case 200:
                    // On key setup, navigation is frozen while a binding is being captured.
                    // Leaving row 5 upward, or wrapping from row 0 to row 7, hides the message.
                    if(waitforAssign == 0){
                    if (strtScr.selRectPos > 0) {
                            if(strtScr.selRectPos == 5){
                                strtScr.showMessage = false;
                            }
                        strtScr.selRectPos--;
                    } else {
                        strtScr.selRectPos = 7;
                        strtScr.showMessage = false;
                    }
                }

                    break;

                }
            } else if (keyCode == downKey || keyCode == KEY_NUM8) {
                switch (page) {
                case 2:

                    // Down wraps the last row of each list back to row 0; on the key setup page,
                    // wrapping from row 7 also hides the message.
                    if (strtScr.selRectPos < 6) {
                        strtScr.selRectPos++;
                    } else {
                        strtScr.selRectPos = 0;
                    }
                    break;
                case 15:
                    if (strtScr.selRectPos < 3) {
                        strtScr.selRectPos++;
                    } else {
                        strtScr.selRectPos = 0;
                    }
                    break;
                case 17:
                    if (strtScr.selRectPos < 1) {
                        strtScr.selRectPos++;
                    } else {
                        strtScr.selRectPos = 0;
                    }
                    break;
                case 19:
                    if (strtScr.selRectPos < strtScr.numLangs-1) {
                        strtScr.selRectPos++;
                    } else {
                        strtScr.selRectPos = 0;
                    }
                    break;
                case 100:
                    KeyBoard.press("down");
                    break;
                case 200:
                    if (waitforAssign == 0) {
                        if (strtScr.selRectPos < 7) {
                            strtScr.selRectPos++;
                        } else {
                            strtScr.selRectPos = 0;
                            strtScr.showMessage = false;
                        }
                    }
                    break;
                case 3:
                    strtScr.scrlY = (short)(strtScr.scrlY - 8);
                    break;
                }
            } else if (keyCode == fireKey || keyCode == KEY_NUM5 || keyCode == -5) {
                switch (page) {
                case 1:
                    page = 2;
                    game.sp.stopSounds();
                    break;
                case 2:
                    // Row 0 restarts and loads a game, 1 resumes or loads a saved game, 2 opens
                    // help, 3 top scores, 4 options and 5 credits, and 6 exits the MIDlet.
                    switch (strtScr.selRectPos) {
                        case 0:
                            strtScr.selRectPos = 0;
                            loadCtr = 0;
                            // Saves an empty game string before restarting, and resets loadCtr so
                            // loadLevelData starts at step 0.
                            SaveGame.saveGame("");
                            game.restartGame();
                            page = 110;
                            break;
                        case 3:
                            strtScr.selRectPos = 0;
                            page = 5;
                            break;
                        case 1:
                            // A game paused by hideNotify resumes directly unless it is over or
                            // gameOverCtr has reached 10. Otherwise the saved string is loaded,
                            // and a missing or empty string, or a read error, leads to the message
                            // page 150.
                            if (game.GameOver == false && game.GamePaused && game.gameOverCtr < 10) {
                                page = 10;
                            } else {
                                String temp = "";
                                try {
                                    temp = SaveGame.getGameData();
                                } catch (Exception e) {
                                    page =  150;
                                    System.out.println("* temp *"+temp+" "+e);
                                }
                                if(temp == null || temp.equals("")){
                                    page =  150;
                                }else{
                                    System.out.println("eeeeeeee1222 "+temp);
                                    loadCtr = 0;
                                    game.restartGame(temp);
                                    page = 110;
                                }
                            }
                            break;
                        case 2:
                            strtScr.selRectPos = 0;
                            strtScr.scrlY = 53;
                            page = 3;
                            break;
                        case 6:
                             midlet.exitMIDlet();
                            break;
                            case 5:
                             strtScr.selRectPos = 0;
                                page = 4;
                            break;
                            case 4:
                                strtScr.selRectPos = 0;
                            page = 15; //options
                            break;
                    }
                    break;
                case 15:
                    // Options rows: 0 opens sound page 17, 1 language page 19, 2 key setup page
                    // 200, and 3 goes back to the menu; selRectPos is reset so the next list
                    // starts at its first row.
                    switch (strtScr.selRectPos) {
                        case 0:
                            strtScr.selRectPos = 0;
                            page = 17;
                            break;
                        case 1:
                            strtScr.selRectPos = 0;
                            page = 19;
                            break;
                        case 2:
                            strtScr.selRectPos = 0;
                            page = 200;
                            break;
                         case 3:
                            strtScr.selRectPos = 0;
                            page = 2;
                            break;
                    }
                    break;
                case 3:
                     // Leaving help or credits drops the text arrays and resets the scroll to 53
                     // before returning to the menu.
                     strtScr.helpTextarr = null;
                     strtScr.scrlY = 53;
                    page = 2;
                    break;
                case 4:
                     strtScr.aboutTextarr = null;
                    strtScr.scrlY = 53;
                    page = 2;
                    break;
                case 5:
                    page = 2;
                    // Leaving the scores page clears the typed name and moves the on-screen
                    // keyboard cursor back to 10, 103, ready for the next entry.
                    KeyBoard.name= "";
                    KeyBoard.posX = 10;
                KeyBoard.posY = 103;
                    break;
                case 6:

                    page = 2;
                    break;
                case 17:
                    switch (strtScr.selRectPos) {
                        case 0:
                            game.isSoundOn = true;
                            strtScr.selRectPos = 0;
                            page = 15;
                            break;
                        case 1:
                            game.isSoundOn = false;
                            strtScr.selRectPos = 0;
                            page = 15;
                            break;
                    }
                    break;
                case 19:
                    // Each language label holds text, a comma and a code; the part after the first
                    // comma becomes strtScr.lang, so "English,en" gives "en", and readDirectory is
                    // then called.
                    String temp = strtScr.LangLabel[strtScr.selRectPos];
                    strtScr.lang = temp.substring(temp.indexOf(',')+1, temp.length());
                    strtScr.readDirectory();
                    page = 15;
                    break;
                case 100:
                    // The name is stored with the score only once KeyBoard.press returns true for
                    // the selection.
                    if (KeyBoard.press("select")) {
                        GameScore.setHighScore(game.score,KeyBoard.name);
                        page = 5;
                   }
                    break;

                case 150:
                    page = 2;
                    strtScr.selRectPos = 0;
                    break;
               case 200:
                   // Row 7 finishes key setup: if checkKey finds any binding still 0, the message
                   // is shown and the page stays here; otherwise the bindings are saved and the
                   // options page returns. Any other row starts a capture by raising waitforAssign
                   // and showing the message.
                   switch(strtScr.selRectPos){
                       case 7:
                           if(waitforAssign != 1){
                               if(checkKey()){
                                   strtScr.showMessage = true;
                                   page = 200;
                               }else{
                                page = 15;
                                setKeys();
                                strtScr.selRectPos = 0;
                               }
                        }
                       break;
                       default:

                           waitforAssign++;
                           strtScr.showMessage = true;
                           break;
                   }

                         break;
            }
            }
            // The select press that opened a row leaves waitforAssign at 1 and is bumped to 2
            // here, so it is not captured itself. The next press, other than 0 or Key0, is stored
            // for the row in keySettings and its field, and assignKey lets keyReleased finish the
            // capture. For example, select on row 2 takes waitforAssign from 0 to 1 to 2, and
            // pressing 9 next binds keyFire to KEY_NUM9.
            if((page == 200) && waitforAssign > 0){

                if(waitforAssign == 1 && (keyCode == fireKey || keyCode == KEY_NUM5 || keyCode == -5)){
                    waitforAssign++;
                }else if(keyCode == 0 || keyCode == Key0){
                    // do nothing for unassigned keys...
                }else{
                    switch(strtScr.selRectPos){
                        case 0:
                            keySettings.setKeySettings("keyLeft", keyCode);
                            keyLeft = keyCode;
                            break;
                        case 1:
                            keySettings.setKeySettings("keyRight", keyCode);
                            keyRight = keyCode;
                            break;
                        case 2:
                            keySettings.setKeySettings("keyFire", keyCode);
                            keyFire = keyCode;
                            break;
                        case 3:
                            keySettings.setKeySettings("keyUp", keyCode);
                            keyUp = keyCode;
                            break;
                        case 4:
                            keySettings.setKeySettings("keyDown", keyCode);
                            keyDown = keyCode;
                            break;
                        case 5:
                            keySettings.setKeySettings("keyWeapon", keyCode);
                            keyWeapon = keyCode;
                            break;
                        case 6:
                            keySettings.setKeySettings("keyJump", keyCode);
                            keyJump = keyCode;
                            break;
                    }
                    assignKey  = true;
                }
                }
              // Set after every press that gets past the gate, so nothing else is processed until
              // keyReleased clears it.
              keyTemp = 1;
        }
    }
    /**
     * Returns true when any of keySettings.keyCodes slots 1 to 7 is 0, which the setup page treats
     * as unassigned and uses to stay on the page; slot 0 is not checked.
     */
    public boolean checkKey(){
            for(int i=1; i<8; i++){
        if(keySettings.keyCodes[i] == 0){
          return true;
        }
      }
      return false;
    }

    /**
     * Clears the one-press gate, then mirrors the gameplay key handling: releasing fire calls
     * moveAikia again, left and right set their released flags and clear their pressed flags, and
     * up, jump and down only set their released flags. A completed binding capture ends here:
     * waitforAssign returns to 0, the message hides and the fields reload.
     */
    protected void keyReleased(int keyCode) {
        if (keyTemp == 1) {
            keyTemp = 0;
        }

         if (keyCode == keyFire && page == 10) {
                game.moveAikia((byte) 10);
          }
       else if (keyCode == keyLeft && page == 10) {
                game.key_left_released = true;
                game.key_left_pressed = false;
          }
       else if (keyCode == keyRight && page == 10) {
                game.key_right_released = true;
                game.key_right_pressed = false;
            }
            else if (keyCode == keyUp && page == 10) {
                game.key_up_released = true;
          }
        else if(keyCode == keyJump && page == 10){
               game.key_jump_released = true;
           }  else if(keyCode == keyDown && page == 10){
               game.key_down_released = true;
           }
        if(assignKey){
            waitforAssign = 0;
            strtScr.showMessage = false;
            getKeys();
            assignKey = false;
        }
    }
   /**
    * When the canvas is hidden during play, the game is marked paused and the menu is shown, so
    * the continue row can resume it.
    */
   public void hideNotify(){
       try{
        if (page == 10) {
            game.GamePaused = true;
            page = 2;
        }

       }catch(Exception e){
           System.out.println("hideNotify"+e);
       }
   }
/**
 * Returns the position of the cell's first character in a fixed ranking string: '*' is 0, 'A' to
 * 'Z' are 1 to 26, 'a' to 'z' are 27 to 52 and '0' to '9' are 53 to 62. Any other character
 * returns 0, the same as '*', as does an empty string, whose charAt call throws. The string has 63
 * characters, so the byte counter stays within range.
 */
public byte getNumber(String cell){
    try{
    String chars = "*ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    char c = cell.charAt(0);
    for(byte i=0; i<chars.length(); i++){
            if(c == chars.charAt(i)){
                return i;
            }
    }
    return 0;
    }
    catch(Exception e){{
        System.out.println(" num ber "+e);
    }return 0;}
}


}

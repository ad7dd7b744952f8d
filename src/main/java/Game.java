/*
 * Runs one screen of the game on a 176 by 208 canvas. Each Draw call turns the key flags into a
 * motion for aikia, moves the camera offsets X and Y to follow aikia, and paints background
 * layers, platforms, powers and enemies. It then resolves enemy, platform and power contacts
 * before updating and painting aikia and the status panel. Level contents go through addAikia,
 * addPlatform, addPowers and addEnemy into aikia and the plat, pwr and enm vectors, and the reset
 * and restart methods clear them between levels or games. Health, score, shild, invisible and the
 * weapon slots are changed by both the collision checks and the enemy drawing code, so the order
 * of calls inside Draw decides which frame sees each change.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implementing moves brings in the motion constants used below, such as StandF, RunF, HJumpF and
 * DieF; aikia.motion is compared against them and, in a few places, against the plain value 129.
 */
class Game implements moves {

    //variable for screen size
    private int WIDTH,HEIGHT;
    int selRectPos;
    /**
     * Owning canvas. This class reads its midlet, strtScr, cheat and cheatLevel members and, when
     * a level exit is taken, writes its loadCtr and page.
     */
    GameCanvas Gc ;

    Platform p;
    Image bg,no,enemy;
    /**
     * Background layer image; Draw paints it twice per visible layer, the second copy HEIGHT
     * pixels lower, so one layer covers two screen heights of vertical camera movement.
     */
    Image bg1;

    boolean fall = false;
    boolean GameStart = false;

    boolean GameOver = false;
    boolean GamePaused = false;
    /**
     * Set while an id 307 enemy is in contact with aikia and cleared when one is near the screen
     * without contact; drawETile reads it in that enemy's frame 2 to choose which enemy id to
     * spawn.
     */
    boolean xalac = false;
    boolean climb = false;

    private Random random;
    //variable for current level
    short level = 1;
    /**
     * Both flags keep these defaults unless the constructor parses the settings text; when that
     * parsing throws, sound is forced on and vibration keeps true.
     */
    boolean isSoundOn = true;
    boolean isVibratorOn = true;

    //current number of lives
    short life = 3;

    /**
     * Running score as an int; the level-start snapshot stores it through a short cast in
     * lastscore.
     */
    int score = 0;

    /**
     * Zeroed by checkBounds on every platform contact.
     */
    short falling = 0;
    /**
     * Shield countdown. A '(' power sets it to 100 and drawPanel subtracts one per call down to 0,
     * so the shield lasts 100 frames; while it is above 0 several contact and attack paths skip
     * their health loss, and the panel shows a yellow bar shild pixels wide.
     */
    short shild = 0;
    /**
     * Invisibility countdown, handled like shild: an 'i' power sets 100 and drawPanel counts it
     * down. While it is above 0, Draw paints aikia from inaik and most damage paths leave health
     * alone.
     */
    short invisible = 0;
    /**
     * Slot index into weapons; moveAikia and the panel icon both read weapons[wep], so changing
     * wep changes the attack and the icon together.
     */
    short wep = 1;
    /**
     * Highest weapons slot filled so far. Each 'f', 'j' or 's' power raises it by one before
     * storing a weapon code in the new slot; every reset puts it back to 1.
     */
    short maxwep = 1;

    /**
     * Weapon codes per slot, as moveAikia maps them: 1 gives HitF or HitB, 2 the sword motions, 3
     * the Fire motions, 4 the Jadu motions. drawPanel writes 1 into slot 1 on each call and the
     * resets put 1 into slots 2 to 4.
     */
    short weapons[] = new short[5];

    /**
     * Level text cut from the settings string, everything before the '*'.
     */
    String lvl;

    /**
     * lastscore, lastlife, lasthealth and lastlevel hold the values at the start of the current
     * level; resetGame and both restartGame methods refresh them, while resetLevel leaves them as
     * they are.
     */
    short lastscore;
    short lastlife;
    short lasthealth;
    short lastlevel;

    GameSettings gameSettings;

    /**
     * Holds the raw settings text while the constructor splits it.
     */
    String temp="";
    /**
     * Draw keeps the end texts on screen only while this counter is below 90 for the final ending
     * or below 30 for Game Over; the restart methods set it back to 0.
     */
    short gameOverCtr = 0;
    /**
     * Camera offsets: getRelative sets them from aikia each frame, and every world position is
     * drawn at its value minus X and Y.
     */
    int X, Y;
    /**
     * Marks a sit produced by landing from a fall, so the next frame spent on a platform turns it
     * into a stand; a sit chosen with the down key leaves sit false and is therefore not undone by
     * checkBounds.
     */
    boolean sit =false;

    /**
     * Sprite sheets: tiles holds the panel art and the power and platform tiles, aik and inaik the
     * normal and invisible frames of aikia, and bug the cells for ids 310 to 312.
     */
    Image back, tiles,bug,aik,inaik;
    Image xalaIm;

    /**
     * Size of the horizontal speed captured when a long jump starts in keyListen; every reset
     * returns it to 0.
     */
    byte power = 0;

    /**
     * Cleared, together with weaponID, by every reset.
     */
    Hashtable weapon = new Hashtable();
    byte weaponID = 0;

    /**
     * Drawn as a bar health pixels wide, so it is meant to stay within 0 to 100: the resets set
     * 100 and '^' healing is capped there. Damage can take it below 0, which several checks turn
     * into DieF.
     */
    short health = 100;
    /**
     * Frames counted while xalaBool is set and the game is not over; checkBoundse uses the count
     * to pick the death frame of an id 307 enemy and to mark it Die once the count passes 10.
     */
    short xalaCount =0;
    boolean xalaBool;

    /**
     * Background layers; addLayers fills all twelve entries.
     */
    Layer[] l3;
    /**
     * Level contents: plat holds Platform objects, pwr holds Powers and enm holds Enemy objects.
     * Draw walks each vector every frame for drawing and collisions, and the resets empty all
     * three.
     */
    Vector plat = new Vector();
    Vector pwr = new Vector();
    /**
     * The player actor. Each reset sets it to null and addAikia creates a new one; Draw stops
     * before updating or painting it while it is null.
     */
    Actor aikia;
    Vector enm = new Vector();
    SoundPlayer sp ;

    /**
     * Pressed and released flags for the five keys. keyListen acts on at most one pressed key per
     * pass, checked in the order up, jump, down, right, left, and each released flag clears its
     * pressed flag at the end of that pass.
     */
    boolean key_up_pressed = false;
    boolean key_up_released = false;
    boolean key_jump_pressed = false;
    boolean key_jump_released = false;
    boolean key_down_pressed = false;
    boolean key_down_released = false;
    boolean key_right_pressed = false;
    boolean key_right_released = false;
    boolean key_left_pressed = false;
    boolean key_left_released = false;

    /**
     * DirectGraphics view of the current Graphics, fetched again at the start of each aikia draw
     * for the horizontally flipped frames.
     */
    DirectGraphics dg;

    /**
     * Sets the fixed screen size, creates the sound player, reads the settings, then builds the
     * background layers and the fireball slots; the level itself stays empty until the add methods
     * are called.
     */
    public Game(GameCanvas canvas)
    {
        Gc = canvas;
        // The screen size is fixed at 176 by 208 rather than taken from the canvas, and every
        // clip, bounds test and camera offset below depends on these two values.
        WIDTH = 176;
        HEIGHT = 208;
        try{
            // The sound player is created inside the same try as the settings parsing, so if it
            // throws, the settings fallback runs and sp stays null; gameEffects catches the
            // exception any later sound call would then raise.
            sp = new SoundPlayer(Gc.midlet);

            // settings are stored as "level*sound:vibration"
            temp = GameSettings.getSettings();
            // Worked example: for "3*On:Off", lvl becomes "3", the text between '*' and ':' is
            // "On" so sound stays on, and the tail after ':' is "Off" so vibration is turned off.
            lvl = temp.substring(0,temp.indexOf('*'));
            if(temp.substring(temp.indexOf('*')+1,temp.indexOf(':')).equals("On"))
                isSoundOn = true;
            else isSoundOn = false;

            if(temp.substring(temp.indexOf(':')+1, temp.length()).equals("On"))
                isVibratorOn=true;
            else isVibratorOn = false;
        }catch(Exception e){ isSoundOn = true;

            System.out.println("Here is an exception in reading Game settings"+ e);
        }

        // random has to exist before addLayers runs, because the layer spacing is drawn from it;
        // moving this line below addLayers would throw during construction.
        random = new Random();
        l3 = new Layer[12];
        addLayers();
        // Five projectile slots, all empty at first; fID chooses which one the next shot fills.
        fireBalls = new Actor[5];
    }

    /**
     * Rebuilds every background layer with fresh random spacing, so each reset gives a different
     * layout of l3.
     */
    public void addLayers()
    {
        int sx = -44;
        for (int i = 0; i < 12; i++) {
            l3[i] = new Layer(sx, 0, 44, 208, 132);

            // nextInt() >>> 1 drops the sign bit, so the remainder is 0 to 65 and each gap is 66
            // to 131 pixels; a draw giving 10 moves the next layer from -44 to 32. Across eleven
            // gaps the last layer lands between x 682 and 1397.
            sx += 66 + (random.nextInt() >>> 1) % 66;
        }
    }

    /**
     * Creates a fresh actor on the 22-pixel grid; row 5, column 3 puts aikia at x 66, y 110. Only
     * x and y are set here, everything else comes from the Actor defaults.
     */
    public void addAikia(int row,int col)
    {
        aikia = new Actor();
        aikia.x = 22*col;
        aikia.y = 22*row;
    }

    /**
     * Row and column are in grid units; drawPlatforms and checkBounds read the column back as a
     * screen x of col*22 - X.
     */
    public void addPlatform(char id,int row,int col)
    {
        plat.addElement(new Platform(id,row,col));
    }

    /**
     * Appends a power at a grid cell; drawPowers and drawTile place it at 22 pixels per row and
     * column.
     */
    public void addPowers(char id,int row,int col)
    {
        pwr.addElement(new Powers(id,row,col));
    }

    /**
     * Appends an enemy. drawETile calls this during the drawEnemys walk, and the new entry is
     * still reached in that same pass because the Vector enumeration checks the current size on
     * each step.
     */
    public void addEnemy(short id,int x,int y)
    {
        enm.addElement(new Enemy(id,x,y));
    }

    /**
     * Places the camera so aikia appears a third of the way across and two thirds of the way down:
     * with integer division X = aikia.x - 58 and Y = aikia.y - 138, so aikia at (300,250) gives X
     * 242, Y 112 and is drawn at screen (58,138).
     */
    public void getRelative()
    {
        X= aikia.x - WIDTH /3;
        Y= aikia.y -(HEIGHT*2)/3;
    }

    /**
     * One frame: input, camera, scenery, enemies, collisions, then aikia, the panel and any end
     * text. It needs aikia in place, since keyListen and getRelative read aikia before anything
     * tests it for null.
     */
    public void Draw(Graphics g)
    {
        // Input runs before getRelative, so any x change keyListen makes, such as the 10-pixel
        // nudges while falling, is already in this frame's camera.
        keyListen();
        getRelative();
        // setClip followed by clipRect with the same rectangle leaves exactly that rectangle as
        // the clip; the same pair opens every sprite cut below, and the full-screen clip is
        // restored after each one.
        g.setClip(0, 0, WIDTH, HEIGHT);
        g.clipRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(back, 0, 0, Graphics.TOP | Graphics.LEFT);
        byte i = 0;
        try {
            for (i = 0; i < 12; i++) {
                // A layer is drawn only while its screen x lies from -40 to WIDTH, so a layer at
                // screen x -41 is skipped this frame.
                if ((l3[i].x - X) >= -(40) && (l3[i].x - X) <= WIDTH) {
                    g.drawImage(bg1, (l3[i].x - X), (l3[i].y - Y), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(bg1, (l3[i].x - X), (l3[i].y + HEIGHT - Y), Graphics.TOP | Graphics.LEFT);
                }
            }
        } catch (Exception e) {
            System.out.println("layer3 " + e);
        }
        // Scenery, powers and enemies are painted before the collision checks, so these pictures
        // reflect last frame's collision results; enemy drawing itself can also lower health.
        drawPlatforms(g);
        drawPowers(g);
        drawEnemys(g);

        // Enemy contact runs first, then platforms, then powers. The power check can reach a level
        // exit and call resetGame, which clears aikia, so it runs last and is followed directly by
        // the null test.
        checkBoundse(g);
        checkBounds();
        checkBoundsp();
        // the exit of a level has cleared aikia for the next one
        if(aikia == null)
            return;
        // The actor update receives this Game and runs after the platform pass has set the motion
        // and speeds for this frame.
        aikia.update(this);
        if(invisible>0)//if aikia is invisible then draw aikia  transformed
            drawinAikia(g);
        else
            drawAikia(g);
        // The panel is painted after aikia so it stays on top; it also counts the shield and
        // invisibility timers down.
        drawPanel(g);
        // While xalaBool is set the message is drawn and xalaCount rises by one each frame, which
        // times the id 307 death frames in checkBoundse.
        if(xalaBool  && !GameOver)
        {
            g.setColor(255,255,255);
            g.drawString(Gc.strtScr.Translate("I'll be back"), ((WIDTH / 2)),
                    80, Graphics.HCENTER | Graphics.TOP);
            xalaCount++;
        }
        // After the exit taken at level 8 raises level to 9, this branch shows the ending text
        // while gameOverCtr is under 90; other game overs fall to the short text below, shown
        // while the counter is under 30.
        if(GameOver && level>8 && gameOverCtr <90)
        {
            g.setColor(255,255,255);
            g.drawString(Gc.strtScr.Translate("Congratulations")+"!!!", ((WIDTH / 2)),
                    16,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("Xlamotl may have"), ((WIDTH / 2)),
                    36,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("underestimated you"), ((WIDTH / 2)),
                    56,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("this time, but surely"), ((WIDTH / 2)),
                    76,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("he will not make the"), ((WIDTH / 2)),
                    96,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("same mistake again"), ((WIDTH / 2)),
                    116,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("as the saga continues"), ((WIDTH / 2)),
                    136,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("in Aikia II")+":", ((WIDTH / 2)),
                    156,Graphics.HCENTER | Graphics.TOP);
            g.drawString(Gc.strtScr.Translate("Strength of Mind"), ((WIDTH / 2)),
                    176,Graphics.HCENTER | Graphics.TOP);
        }
        else if(GameOver && gameOverCtr <30) //when game over draw Game over written on screen
        {
            g.setColor(255,255,255);
            g.drawString(Gc.strtScr.Translate("Game Over"), (WIDTH / 2),
                    100, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * Projectile slots; null means free. Fire frames in drawAikia and drawinAikia fill slot fID,
     * and a slot empties when its fireball hits an enemy in checkBoundse or its maxc count reaches
     * 20 after an update.
     */
    Actor fireBalls[];
    /**
     * Next slot to fill; it wraps from 4 back to 0.
     */
    byte fID = 0;

    /**
     * Resolves every enemy against the five fireballs and then against aikia, changing enemy
     * health, frame ranges and movement codes, the score, and aikia's health and motion. Enemies
     * not touching aikia get their idle frame ranges back here.
     */
    private final void checkBoundse(Graphics g)//check for collisions of enemies with fireballs and aikia
    {
        // Removing from enm during this walk shifts the later entries down, so the enemy right
        // after a removed one is not visited until the next frame; Vector's enumeration does not
        // throw on this.
        Enumeration e = enm.elements();
        Enemy a;
        while(e.hasMoreElements())
        {
            a =(Enemy) e.nextElement();
            if(a!=null)
            {
                for(byte i=0;i<5;i++)
                {
                    // Enemies already marked Die ignore fireballs. After a hit the slot is
                    // cleared, so one fireball damages at most one enemy.
                    if(fireBalls[i]!=null && a.bound.Overlap(fireBalls[i].bound) && !a.Die)
                    {
                        // Ids 306, 307 and 308 lose 25 per fireball and give 150 points on the
                        // killing hit; starting from 100 health that takes four hits: 75, 50, 25,
                        // 0.
                        if(a.id == 307 || a.id == 306 || a.id == 308 )
                        {
                            a.health-=25;
                            if(a.health<=0)
                            {
                                a.Die=true;
                                score+=150;
                            }
                            fireBalls[i].bound = null;
                            fireBalls[i]= null;
                        }
                        else if(a.id == 301)
                        {
                            // Id 301 counts only hits inside a 27 by 28 box at its x and y; a
                            // fireball touching just the rest of its bound is left flying.
                            if(new Rect(a.x,a.y,27,28).Overlap(fireBalls[i].bound))
                            {
                                a.health-=15;
                                if(a.health<=0)
                                {
                                    a.Die=true;
                                    score+=25;
                                }
                                fireBalls[i].bound = null;
                                fireBalls[i]= null;
                            }
                        }
                        else
                        {
                            // Every other id loses 15 per fireball and gives 25 points on the
                            // kill; from 40 health, hits leave 25, 10 and then -5, which kills.
                            a.health-=15;
                            if(a.health<=0)
                            {
                                a.Die=true;
                                score+=25;
                            }
                            fireBalls[i].bound = null;
                            fireBalls[i]= null;
                        }
                    }
                }
                // Contact damage comes from aikia's current attack motion: Jadu 45, hit 5, sword
                // 15. Most ids below count Jadu only on motionFr 3 and sword only on motionFr 4,
                // while a hit deals 5 on every overlapping frame.
                if(a.bound.Overlap(aikia.bound))
                {
                    switch(a.id)
                    {
                    case 301:
                        // Id 301 reacts only while alive and with maxFr at 4 or less, and contact
                        // caps maxFr at 4. Its death sets frames 5 to 8, which also closes this
                        // gate, and drawETile marks it Die when it reaches frame 8.
                        if(!a.Die && a.maxFr<=4)
                        {
                            a.maxFr=4;
                            switch(aikia.motion)
                            {
                            case JaduF:
                            case JaduB:a.health-=45;break;
                            case HitF:
                            case HitB:a.health-=5;break;
                            case swordF:
                            case swordB:a.health-=15;break;
                            default:break;
                            }
                            if(a.health<=0)
                            {
                                a.minFr=5;a.maxFr=8;
                                score+=150;
                                gameEffects("exp");
                                a.movement=401;
                            }
                        }
                        break;
                    case 302:
                        // Id 302 only matters once aikia is already in DieF; it then empties
                        // health.
                        if(aikia.motion==DieF)
                        {
                            health=0;
                        }
                        break;
                    case 303:
                        // Id 303 clings to aikia: in movement 406 its x goes one aikia bound width
                        // to the right of aikia.x, otherwise 15 pixels to the left of it.
                        if(a.movement==406)
                            a.x=aikia.x + aikia.bound.w;
                        else
                            a.x=aikia.x -15;
                        // It drains one health per frame of contact unless shild or invisible is
                        // running; from 100, health first drops below 0 on the 101st frame, which
                        // puts aikia in DieF.
                        if(shild<=0&&invisible<=0)
                            health--;
                        if(health<0)
                        {
                            aikia.motion =DieF;
                        }
                        // While touching, its frames are 1 to 3; once its health is used up it is
                        // removed at once for 100 points, with no death frames.
                        a.minFr=1;a.maxFr=3;
                        switch(aikia.motion)
                        {
                        case JaduF:
                        case JaduB:if(aikia.motionFr==3){a.health-=45;}break;
                        case HitF:
                        case HitB:a.health-=5;break;
                        case swordF:
                        case swordB:if(aikia.motionFr==4){a.health-=15;}break;
                        default:break;
                        }
                        if(a.health<=0){
                            enm.removeElement(a);
                            score+=100;
                            gameEffects("exp");
                        }
                        break;
                    case 304:
                    case 305:
                        // Ids 304 and 305 switch to movement 409 with frames 3 and 4; drawETile
                        // takes 5 health from aikia on frame 4 of that movement unless shild or
                        // invisible is running.
                        a.movement=409;
                        a.minFr=3;a.maxFr=4;
                        switch(aikia.motion)
                        {
                        case JaduF:
                        case JaduB:if(aikia.motionFr==3){a.health-=45;}break;
                        case HitF:
                        case HitB:a.health-=5;break;
                        case swordF:
                        case swordB:if(aikia.motionFr==4){a.health-=15;}break;
                        default:break;
                        }
                        if(a.health<=0){
                            enm.removeElement(a);
                            score+=50;
                            gameEffects("exp");
                        }
                        break;
                    case 306:
                        // Id 306 switches to movement 409 with frames 4 to 6; drawETile takes 10
                        // health on frame 6 unless invisible is running. On death it scores 250
                        // and is removed.
                        a.movement=409;a.minFr=4;a.maxFr=6;
                        switch(aikia.motion)
                        {
                        case JaduF:
                        case JaduB:if(aikia.motionFr==3){a.health-=45;}break;
                        case HitF:
                        case HitB:a.health-=5;break;
                        case swordF:
                        case swordB:if(aikia.motionFr==4){a.health-=15;}break;
                        default:break;
                        }
                        if(a.health<=0){
                            score+=250;
                            gameEffects("exp");
                            a.movement=401;
                            enm.removeElement(a);
                        }
                        break;
                    case 307:
                        if(!a.Die )
                        {
                            // Marking contact here makes drawETile spawn id 304 enemies instead of
                            // id 317 ones during this enemy's frame 2.
                            xalac = true;
                            if(a.maxFr<=4)
                            {
                                // aikia cannot get more than 22 pixels past this enemy's bound x:
                                // it is put back to bound x + 18 and stopped in StandF.
                                if(aikia.x>(a.bound.x + 22 ))
                                {
                                    aikia.x= a.bound.x + 18;
                                    aikia.motion = StandF;
                                }
                                switch(aikia.motion)
                                {
                                case JaduF:
                                case JaduB:
                                    if(aikia.motionFr==3)
                                    {
                                        a.health-=45;
                                        // xalaCloseCombat records that aikia has landed a hit;
                                        // while health remains, it selects the walking frames 1 to
                                        // 3 at the end of this case.
                                        a.xalaCloseCombat = true;
                                    }
                                    break;
                                case HitF:
                                case HitB:
                                    a.health-=5;
                                    a.xalaCloseCombat = true;
                                    break;
                                case swordF:
                                case swordB:
                                    if(aikia.motionFr==4)
                                    {
                                        a.health-=15;
                                        a.xalaCloseCombat = true;
                                    }
                                    break;
                                default:break;
                                }
                            }
                            // The first pass with health at 0 or below scores 1500 and, while
                            // xalaCount is under 10, sets xalaBool, which keeps the points and the
                            // explosion from repeating on later frames.
                            if(a.health<=0 && !xalaBool)
                            {//die animation
                                a.minFr=4;a.maxFr=7;
                                score+=1500;
                                gameEffects("exp");
                                if(xalaCount<10)
                                {
                                    xalaBool = true;
                                }
                            }
                            if(a.health<=0 && !a.Die)
                            {
                                // The death frame follows xalaCount, which Draw advances: counts 0
                                // to 2 show frame 4, 3 to 5 frame 5, 6 and 7 frame 6, 8 to 10
                                // frame 7; a count of 7 therefore shows frame 6.
                                if(xalaCount < 3)
                                {
                                    a.minFr=4;
                                    a.maxFr=4;
                                }
                                else if(xalaCount<6)
                                {
                                    a.minFr=5;
                                    a.maxFr=5;
                                }
                                else if(xalaCount<8)
                                {
                                    a.minFr=6;
                                    a.maxFr=6;
                                }
                                else if(xalaCount<=10)
                                {
                                    a.minFr=7;
                                    a.maxFr=7;
                                }
                            }
                            // Once the count passes 10 the enemy is marked Die; drawETile also
                            // marks it when it draws frame 7.
                            if(xalaCount>10 && !a.Die)
                            {
                                a.Die=true;
                            }
                            if(a.xalaCloseCombat && a.health>0)
                            {//walking left right animation
                                a.minFr=1;a.maxFr=3;
                            }
                        }
                        break;
                    case 308:
                        // Id 308 works like 306 but is worth 500 points, and drawETile hits aikia
                        // for 15 on frame 6 unless aikia is sitting.
                        a.movement=409;a.minFr=4;a.maxFr=6;
                        switch(aikia.motion)
                        {
                        case JaduF:
                        case JaduB:if(aikia.motionFr==3){a.health-=45;}break;
                        case HitF:
                        case HitB:a.health-=5;break;
                        case swordF:
                        case swordB:if(aikia.motionFr==4){a.health-=15;}break;
                        default:break;
                        }
                        if(a.health<=0){
                            score+=500;
                            gameEffects("exp");
                            a.movement=401;
                            enm.removeElement(a);
                        }
                        break;
                    case 309:
                        // Id 309 only cycles frames 1 to 3 on contact; it is removed for 150
                        // points once its health is gone.
                        a.minFr=1;a.maxFr=3;
                        switch(aikia.motion)
                        {
                        case JaduF:
                        case JaduB:if(aikia.motionFr==3){a.health-=45;}break;
                        case HitF:
                        case HitB:a.health-=5;break;
                        case swordF:
                        case swordB:if(aikia.motionFr==4){a.health-=15;}break;
                        default:break;
                        }
                        if(a.health<=0){
                            enm.removeElement(a);
                            score+=150;
                            gameEffects("exp");
                        }
                        break;
                    case 310:
                    case 311:
                    case 312:
                        // Kill rule in numbers: a high jump with jt above 10 or a long jump past
                        // motionFr 4 kills, so jt 11 in HJumpF kills, while a long jump at
                        // motionFr 4 still counts as a hurting contact.
                        if(!a.Die)
                        {
                            // a late jump or a far enough fly kills it, otherwise it hurts aikia
                            if((aikia.motion != HJumpF && aikia.motion != HJumpB || aikia.jt <= 10)
                                    && (aikia.motion != LJumpF && aikia.motion != LJumpB || aikia.motionFr <= 4))
                            {
                                // The 2-point loss applies only when aikia's bound top is at least
                                // 40 pixels below the enemy's and neither shild nor invisible is
                                // running.
                                if(shild<=0 && invisible<=0 && aikia.bound.y >= a.bound.y + 40)
                                    health-=2;
                                // break leaves the switch here, so a hurting contact never reaches
                                // the kill steps below.
                                break;
                            }
                            // fr 2 starts the three-step dying animation in drawETile, and
                            // drawEnemys keeps these ids in the list after Die so their last frame
                            // stays on screen.
                            a.health=0;
                            a.fr=2;
                            a.Die=true;
                            gameEffects("exp");
                            score+=25;
                        }
                        break;
                    case 313:
                    case 314:
                    case 315:
                    case 316:
                    case 318:
                        // Sitting dodges these ids. Otherwise each one costs 5 health unless
                        // invisible is running (shild is not checked here) and is removed on
                        // contact.
                        if(aikia.motion != SitB && aikia.motion != SitF && !a.Die)
                        {
                            if(invisible<=0)
                                health-=5;
                            if(health<0)
                                aikia.motion =DieF;
                            enm.removeElement(a);
                        }
                        break;
                    case 317:
                        // Id 317 hits whatever aikia's motion and is removed on contact; only
                        // invisibility prevents the 5-point loss.
                        if(invisible<=0)
                            health-=5;
                        if(health<0)
                            aikia.motion =DieF;
                        enm.removeElement(a);
                        break;
                    default:break;
                    }
                }
                else
                {
                    // Without contact, 301 returns to walking frames 1 to 3 unless its death
                    // frames, minFr 5 and up, have begun.
                    if(a.id == 301 && a.minFr<5)
                    {
                        a.maxFr=3;
                        a.minFr=1;
                    }
                    // 306 and 308 go back to frames 1 to 3, and to movement 407 unless they are in
                    // 406.
                    if(a.id == 306 || a.id == 308)
                    {
                        a.maxFr=3;
                        a.minFr=1;
                        if(a.movement != 406)
                            a.movement=407;
                    }
                    // 304 and 305 switch to movement 408 with frames 1 and 2 when their column
                    // lies from screen x -44 to WIDTH+44, that is -44 to 220.
                    if((a.id == 304 || a.id == 305) && a.col*22-X >=-44 && a.col*22-X <=(WIDTH+44))
                    {
                        a.movement=408;
                        a.minFr=1;a.maxFr=2;
                    }
                    // An id 307 enemy near the screen returns to frames 1 and 2, clears xalac and
                    // moves its bound to 5 pixels above aikia's bound, so its hit box follows
                    // aikia's height.
                    if(a.id == 307 && a.col*22-X >=-44 && a.col*22-X <=(WIDTH+30))
                    {
                        a.minFr=1;a.maxFr=2;
                        xalac = false;
                        a.bound.y=aikia.bound.y-5;
                    }
                }
            }
        }
    }

    /**
     * Handles every power that aikia's bound overlaps: score, timers, weapons, health, lives,
     * extra platforms or the level exit, playing the pickup effect for most of them.
     */
    private final void checkBoundsp()//check for collisions with powerups
    {
        Enumeration e = pwr.elements();
        Powers a;
        while(e.hasMoreElements())
        {
            a = (Powers) e.nextElement();
            // Powers without a bound are skipped.
            if(a!=null && a.bound!=null && aikia.bound.Overlap(a.bound))
            {
                switch(a.id)
                {
                case '#':
                    pwr.removeElement(a);
                    score+=50;
                    gameEffects("pick");
                    break;
                case '(':
                    // The shield lasts 100 frames because drawPanel takes one off per frame.
                    shild = 100;
                    pwr.removeElement(a);
                    gameEffects("pick");
                    break;
                case '+':
                    pwr.removeElement(a);
                    score+=20;
                    gameEffects("pick");
                    break;
                case '>':
                    // level exit
                    if(level<=8)
                    {
                        score+=200;
                        gameEffects("pick");
                    }
                    // loadCtr is zeroed in both cases. From level 8 the exit scores 200, level
                    // becomes 9 and GameOver is set without a reset, so the finished level stays
                    // behind the ending text; below that, resetGame keeps score, life and health,
                    // empties pwr (which also ends this walk) and the canvas page becomes 110.
                    level++;
                    Gc.loadCtr = 0;
                    if(level>8)
                    {
                        GameOver = true;
                        break;
                    }
                    resetGame();
                    Gc.page = 110;
                    break;
                case '?':
                    pwr.removeElement(a);
                    score+=20;
                    // '?' adds level-specific platforms at fixed grid cells only on levels 4, 5
                    // and 6; on other levels it is just 20 points.
                    switch(level)
                    {
                    case 4:
                        addPlatform('H',12,16);
                        break;
                    case 5:
                        addPlatform('D',13,76);
                        addPlatform('D',13,78);
                        break;
                    case 6:
                        addPlatform('F',14,52);
                        break;
                    default:break;
                    }
                    gameEffects("pick");
                    break;
                case '^':
                    // The health power is left in place while health is full; otherwise it heals
                    // 20 capped at 100, so 90 becomes 100, not 110.
                    if(health<100)
                    {
                        pwr.removeElement(a);
                        health+=20;
                        if(health>100)
                            health=100;
                        gameEffects("pick");
                    }
                    break;
                case 'f':
                    // Each weapon power opens the next slot: with maxwep 1, an 'f' makes maxwep 2
                    // and weapons[2] 3, so wep 2 then selects the Fire motions.
                    maxwep++;
                    weapons[maxwep] = 3;
                    pwr.removeElement(a);
                    gameEffects("pick");
                    break;
                case 'i':
                    invisible = 100;
                    pwr.removeElement(a);
                    gameEffects("pick");
                    break;
                case 'j':
                    maxwep++;
                    weapons[maxwep] = 4;
                    pwr.removeElement(a);
                    gameEffects("pick");
                    break;
                case 's':
                    maxwep++;
                    weapons[maxwep] = 2;
                    pwr.removeElement(a);
                    gameEffects("pick");
                    break;
                case '{':
                    pwr.removeElement(a);
                    // '{' sets life back to 3 whatever it was.
                    life = 3;
                    gameEffects("pick");
                    break;
                default:break;
                }
            }
        }
    }

    /**
     * Resolves aikia against nearby platforms by tile id, setting its y, x, speeds and motion;
     * hits counts the contacts and, when there are none, a fall starts.
     */
    private final void checkBounds()//check for collisions with platforms
    {
        short hits = 0;
        Enumeration e = plat.elements();
        Platform a;
        while(e.hasMoreElements())
        {
            a = (Platform) e.nextElement();
            // Only platforms whose column lies from screen x -187 to WIDTH+22 are tested, a
            // narrower window than drawPlatforms uses for drawing and movement.
            if(a!=null && a.bound!=null && a.col*22-X >= -187
                    && a.col*22-X <= WIDTH+22 && a.bound.Overlap(aikia.bound))
            {
                // Every contact counts in hits, clears falling and zeroes speedy before the per-id
                // handling; 'B' then sets its own speedy. Each case ends with continue, so several
                // platforms can act in one frame and the last one handled wins on shared fields.
                hits++;
                falling = 0;
                aikia.speedy = 0;
                switch(a.id)
                {
                case 'A':
                    // aikia.y is put 38 above the bound's top. Falls become a sit with sit set,
                    // and the next frame on a platform turns that sit into a stand; while jt is 5
                    // or less a high jump goes on despite the contact.
                    aikia.y = a.bound.y - 38;
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = SitF;
                        sit = true;
                        break;
                    case FallB:
                        aikia.motion = SitB;
                        sit = true;
                        break;
                    case ClimbD:
                        aikia.motion = StandF;
                        break;
                    case HJumpF:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandF;
                            aikia.jt = 0;
                        }
                        break;
                    case HJumpB:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandB;
                            aikia.jt = 0;
                        }
                        break;
                    case SitF:
                        if(sit)
                        {
                            aikia.motion = StandF;
                            sit = false;
                        }
                        break;
                    case SitB:
                        if(sit)
                        {
                            aikia.motion = StandB;
                            sit = false;
                        }
                        break;
                    default:break;
                    }
                    continue;
                case 'B':
                    // Same landing rules as 'A'; the common y is set after this switch and the
                    // vertical speed after that.
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = SitF;
                        sit = true;
                        break;
                    case FallB:
                        aikia.motion = SitB;
                        sit = true;
                        break;
                    case HJumpF:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandF;
                            aikia.jt = 0;
                        }
                        break;
                    case HJumpB:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandB;
                            aikia.jt = 0;
                        }
                        break;
                    case SitF:
                        if(sit)
                        {
                            aikia.motion = StandF;
                            sit = false;
                        }
                        break;
                    case SitB:
                        if(sit)
                        {
                            aikia.motion = StandB;
                            sit = false;
                        }
                        break;
                    case ClimbU1:
                        aikia.y = a.bound.y - 44;
                        break;
                    default:break;
                    }
                    // Set after the switch, so every motion ends 38 above the bound here.
                    aikia.y = a.bound.y - 38;
                    // carried along with the moving platform
                    if(a.movement == 3)
                    {
                        // Movement 3 is the one drawPlatforms shifts upward, and it gives speedy
                        // -5; any other movement gives 5.
                        aikia.speedy = -5;
                        continue;
                    }
                    aikia.speedy = 5;
                    continue;
                case 'C':
                    // 'C' tiles end aikia's life on contact: DieF, health 0, and aikia moved 15
                    // pixels down.
                    aikia.motion = DieF;
                    aikia.y = aikia.y + 15;
                    health = 0;
                    continue;
                case 'D':
                    // Same landing rules as 'A', without the ClimbD case.
                    aikia.y = a.bound.y - 38;
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = SitF;
                        sit = true;
                        break;
                    case FallB:
                        aikia.motion = SitB;
                        sit = true;
                        break;
                    case HJumpF:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandF;
                            aikia.jt = 0;
                        }
                        break;
                    case HJumpB:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandB;
                            aikia.jt = 0;
                        }
                        break;
                    case SitF:
                        if(sit)
                        {
                            aikia.motion = StandF;
                            sit = false;
                        }
                        break;
                    case SitB:
                        if(sit)
                        {
                            aikia.motion = StandB;
                            sit = false;
                        }
                        break;
                    default:break;
                    }
                    continue;
                case 'E':
                    // 'E' pins aikia to the platform: 42 above its top, bound width forced to 40,
                    // x a third of the way along the platform and bound.x 15 left of x.
                    aikia.y = a.bound.y - 42;
                    aikia.y = a.bound.y - 42;
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = StandF;
                        sit = true;
                        break;
                    case FallB:
                        aikia.motion = StandB;
                        sit = true;
                        break;
                    case SitF:
                        if(sit)
                        {
                            aikia.motion = StandF;
                            sit = false;
                        }
                        break;
                    case SitB:
                        if(sit)
                        {
                            aikia.motion = StandB;
                            sit = false;
                        }
                        break;
                    default:break;
                    }
                    aikia.bound.w = 40;
                    aikia.x = a.bound.x + a.bound.w / 3;
                    aikia.bound.x = aikia.x - 15;
                    // On movement 1, standing or running forward gives speed -8 and backward gives
                    // 8, and an early backward long jump is put 45 left of the platform. The
                    // guarded resets elsewhere zero only speeds other than -8 and 8, so this
                    // platform speed survives stand, sit and turn changes.
                    if(a.movement == 1)
                    {
                        if(aikia.motion == StandF || aikia.motion == RunF)
                        {
                            aikia.speed = -8;
                            aikia.motion = StandF;
                        }
                        else if(aikia.motion == StandB || aikia.motion == RunB)
                        {
                            aikia.speed = 8;
                            aikia.motion = StandB;
                        }
                        else if(aikia.motion == LJumpB && aikia.motionFr < 3)
                            aikia.x = a.bound.x - 45;
                        else
                            aikia.speed = 5;
                        continue;
                    }
                    // Other movements run the same checks mirrored: forward 8, backward -8, an
                    // early forward long jump is put 45 right of the platform, and other motions
                    // get -5.
                    if(aikia.motion == StandF || aikia.motion == RunF)
                    {
                        aikia.speed = 8;
                        aikia.motion = StandF;
                    }
                    else if(aikia.motion == StandB || aikia.motion == RunB)
                    {
                        aikia.speed = -8;
                        aikia.motion = StandB;
                    }
                    else if(aikia.motion == LJumpF && aikia.motionFr < 3)
                        aikia.x = a.bound.x + 45;
                    else
                        aikia.speed = -5;
                    continue;
                case 'F':
                    // From standing, forward sitting, falling or high jumping, aikia is moved 5
                    // pixels into the platform and put in motion 129; a high jump is also lifted
                    // to 5 above its bound y. Climbing motions only align x and reset jt.
                    switch(aikia.motion)
                    {
                    case StandF:
                    case StandB:
                    case SitF:
                        aikia.x = a.bound.x + 5;
                        aikia.motion = 129;
                        break;
                    case FallF:
                        aikia.x = a.bound.x + 5;
                        aikia.motion = 129;
                        break;
                    case FallB:
                        aikia.x = a.bound.x + 5;
                        aikia.motion = 129;
                        break;
                    case ClimbU:
                    case ClimbD:
                        aikia.x = a.bound.x + 5;
                        aikia.jt = 0;
                        break;
                    case HJumpF:
                    case HJumpB:
                        aikia.x = a.bound.x + 5;
                        aikia.motion = 129;
                        aikia.y = aikia.bound.y - 5;
                        break;
                    default:break;
                    }
                    continue;
                case 'G':
                    // Falls land standing 38 above the bound with jt reset; climbs align x 6
                    // pixels in; a high jump turns into ClimbU and a forward sit into ClimbD.
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = StandF;
                        aikia.jt = 0;
                        aikia.y = a.bound.y - 38;
                        break;
                    case FallB:
                        aikia.motion = StandB;
                        aikia.jt = 0;
                        aikia.y = a.bound.y - 38;
                        break;
                    case ClimbU:
                    case ClimbD:
                        aikia.x = a.bound.x + 6;
                        break;
                    case HJumpF:
                    case HJumpB:
                        aikia.motion = ClimbU;
                        break;
                    case SitF:
                        aikia.motion = ClimbD;
                        break;
                    default:break;
                    }
                    continue;
                case 'H':
                    // Same landing rules as 'D'.
                    aikia.y = a.bound.y - 38;
                    switch(aikia.motion)
                    {
                    case FallF:
                        aikia.motion = SitF;
                        sit = true;
                        break;
                    case FallB:
                        aikia.motion = SitB;
                        sit = true;
                        break;
                    case HJumpF:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandF;
                            aikia.jt = 0;
                        }
                        break;
                    case HJumpB:
                        if(aikia.jt>5)
                        {
                            aikia.motionFr = 0;
                            aikia.motion = StandB;
                            aikia.jt = 0;
                        }
                        break;
                    case SitF:
                        if(sit)
                        {
                            aikia.motion = StandF;
                            sit = false;
                        }
                        break;
                    case SitB:
                        if(sit)
                        {
                            aikia.motion = StandB;
                            sit = false;
                        }
                        break;
                    default:break;
                    }
                    continue;
                case 'I':
                    // Blocks from the left: aikia is placed 24 pixels left of the bound and its
                    // speed is stopped.
                    aikia.x = a.bound.x - 24;
                    aikia.speed = 0;
                    continue;
                default:
                    continue;
                }
            }
        }
        // standing on nothing: start falling
        if(hits == 0 && aikia.motion != HJumpF && aikia.motion != HJumpB && aikia.motion != LJumpB && aikia.motion != LJumpF)
        {
            // Jumps are excluded above, so a jump is not turned into a fall when it leaves the
            // platforms; other motions fall facing the same way, and any motion not clearly facing
            // back falls forward.
            if(aikia.motion == StandF || aikia.motion == RunF || aikia.motion == FallF)
                aikia.motion = FallF;
            else if(aikia.motion == StandB || aikia.motion == RunB || aikia.motion == FallB)
                aikia.motion = FallB;
            else
                aikia.motion = FallF;
            // With health used up, the fall ends with aikia moved to y 330 in DieF.
            if(health<=0)
            {
                aikia.y = 330;
                aikia.motion = DieF;
            }
        }
    }

    /**
     * Paints the status panel and also serves as the timer for shild and invisible: each call
     * takes one from both, floored at 0.
     */
    private final void drawPanel(Graphics g)
    {
        int x = aikia.x - X;
        int y = aikia.y - Y;
        shild--;
        if(shild<0)
            shild=0;
        invisible--;
        if(invisible<0)
            invisible=0;
        //draw panel
        g.setClip (0,0,22,122);
        g.clipRect(0,0,22,122);
        // Panel background: the tiles sheet shifted by -66,-110 shows its cell at sheet x 66, y
        // 110 inside a 22 by 122 strip at the top left.
        g.drawImage(tiles, -66, -110, Graphics.TOP | Graphics.LEFT);
        // The clip is widened to 122 by 122 for the score text and the health bar.
        g.setClip (0,0,122,122);
        //draw score
        g.drawString( ""+score, 5,22, Graphics.TOP | Graphics.LEFT);

        g.setColor(255, 0, 0);
        // Health bar: a red 100-pixel base with a green part health pixels wide over it, so health
        // 60 shows 60 green and 40 red pixels; the black frame goes between them.
        g.fillRect(22, 10, 100, 4);
        g.setColor(0, 0, 0);
        g.drawRect(21, 9, 102, 6);
        g.setColor(0, 255, 0);
        g.fillRect(22, 10, health, 4);
        //draw lives
        for (int j = 0; j < life; j++) {
            g.setClip (122+j*15, 0, 22,22);
            g.clipRect(122+j*15,0,22,22);
            g.drawImage(tiles, 22+12+(j)*15, -88-22, Graphics.TOP | Graphics.LEFT);
        }

        // Shield icon at the bottom left and a yellow bar shild pixels wide beside it.
        if(shild>0)
        {
            g.setClip(0,186,22,22);
            g.clipRect(0,186,22,22);

            g.setColor(255,255,0);
            g.drawImage(tiles,-132+22,56+22-2,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,186,200,22);
            g.clipRect(0,186,200,22);
            g.fillRect(22,194,shild,5);
        }
        // Invisibility bar in white, invisible pixels wide.
        if(invisible >0)
        {
            g.setClip(0,186,200,22);
            g.clipRect(0,186,200,22);
            g.setColor(255,255,255);
            g.fillRect(22,184, invisible,5);
        }

        // Slot 1 is rewritten to 1 on every panel draw, so wep 1 selects the hit motions.
        weapons[1] = 1;
        g.setClip(0,40,22,22);
        g.clipRect(0,40,22,22);
        // Weapon icon for codes 2 to 4, cut from the same tiles cells that drawTile uses for the
        // 's', 'f' and 'j' powers granting those codes; code 1 shows no icon.
        switch(weapons[wep])
        {
        case 2:g.drawImage(tiles, 0, 18, Graphics.TOP | Graphics.LEFT);break;
        case 3:g.drawImage(tiles, -22, 18, Graphics.TOP | Graphics.LEFT);break;
        case 4:g.drawImage(tiles, -44, 18, Graphics.TOP | Graphics.LEFT);break;
        default:break;
        }
        // Full-screen clip restored for the drawing that follows.
        g.setClip(0, 0, WIDTH, HEIGHT);
    }

    /**
     * Paints aikia by cutting the cell for its motion and motionFr out of the aik sheet, then
     * draws and advances the fireballs. Fire motions also spawn a fireball at motionFr 2.
     */
    private final void drawAikia(Graphics g)
    {
        int x = aikia.x - X;
        int y = aikia.y - Y;
        dg = DirectUtils.getDirectGraphics(g);
        switch (aikia.motion) {
        case StandF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            // With HCENTER|VCENTER at x + width/2, y + height/2, the sheet's top-left lands at x,
            // y; subtracting from these moves the sheet left or up so the clip shows another cell.
            // StandF shows the cell at the sheet origin.
            g.drawImage(aik, x+aik.getWidth()/2, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case StandB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            // Flipped frames mirror the whole sheet, so their offsets count from the other side,
            // 264 here, and motionFr adds instead of subtracting.
            dg.drawImage(aik, x+aik.getWidth()/2-264, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            break;
        case FallF:
            g.setClip(x,y,22,40);
            g.clipRect(x,y,22,40);
            g.drawImage(aik, x+aik.getWidth()/2, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case FallB:
            g.setClip(x,y,22,40);
            g.clipRect(x,y,22,40);
            dg.drawImage(aik, x+aik.getWidth()/2-264, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            break;
        //running
        case RunF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            // Running cells are 22 wide after one 22-pixel lead: motionFr 2 puts the sheet's left
            // edge at x - 66, so the clip shows sheet columns 66 to 87.
            g.drawImage(aik, x+aik.getWidth()/2-22-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case RunB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(aik, x+aik.getWidth()/2-242+22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        // Climb cells are 26 by 40, starting 182 pixels in and 76 down, one cell per motionFr.
        case ClimbU:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-182-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbD:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-182-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        // ClimbUs and motion 129 share one still climb cell.
        case ClimbUs:
        case 129:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-182-26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbDs:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-182-26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        // Die cells start 220 pixels into the sheet, one 22-pixel cell per motionFr.
        case DieF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(aik, x+aik.getWidth()/2-220-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case HJumpF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(aik, x+aik.getWidth()/2-88-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case HJumpB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(aik, x+aik.getWidth()/2-176+22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        // Long jumps use wider 40 by 32 cells, 44 pixels down the sheet, one cell per motionFr.
        case LJumpF:
            g.setClip(x,y,40,32);
            g.clipRect(x,y,40,32);
            g.drawImage(aik, x+aik.getWidth()/2-40*aikia.motionFr, y+aik.getHeight()/2-44,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case LJumpB:
            g.setClip(x,y,40,32);
            g.clipRect(x,y,40,32);
            dg.drawImage(aik, x+aik.getWidth()/2-246+40*aikia.motionFr, y+aik.getHeight()/2-44,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        // Sit cells are drawn 11 pixels lower inside the 44-high clip.
        case SitF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(aik, x+aik.getWidth()/2-176-22*aikia.motionFr, y+aik.getHeight()/2+11,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case SitB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(aik, x+aik.getWidth()/2-88+22*aikia.motionFr, y+aik.getHeight()/2+11,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case FireF:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-26-(aikia.motionFr-1)*26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            // At motionFr 2 a fireball is created 25 pixels ahead of aikia.x and 10 below aikia.y,
            // with 8 as its third argument; the loop below picks its picture by a speed of 8 or
            // -8.
            if(aikia.motionFr==2)
            {
                // shoot it right
                fireBalls[fID] = new Actor(aikia.x+25, aikia.y+10,(byte)8);
                // fID wraps from 4 back to 0, so a sixth shot replaces the oldest slot even if
                // that fireball is still flying.
                fID++;
                if(fID > 4)
                    fID = 0;
            }
            break;
        case FireB:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            dg.drawImage(aik, x+aik.getWidth()/2-234+(aikia.motionFr-1)*26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            if(aikia.motionFr==2)
            {
                // shoot it left
                fireBalls[fID] = new Actor(aikia.x-15, aikia.y+10,(byte)-8);
                fID++;
                if(fID > 4)
                    fID = 0;
            }
            break;
        case JaduF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(aik, x+aik.getWidth()/2-154, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
            // Jadu motions draw a second 22 by 22 cell from tiles 15 pixels ahead of aikia,
            // stepping one cell per motionFr.
            g.setClip((x+15),y,22,22);
            g.clipRect((x+15),y,22,22);
            g.drawImage(tiles, x-88-22*aikia.motionFr+15, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case JaduB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(aik, x+aik.getWidth()/2-110, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            g.setClip((x-15),y,22,22);
            g.clipRect((x-15),y,22,22);
            g.drawImage(tiles, x-88-22*aikia.motionFr-15, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case HitF:
            // Hit frames 1 and 2 share one cell; frame 3 uses a larger 36 by 36 cell. Other
            // motionFr values draw nothing.
            switch (aikia.motionFr) {
            case 1:
            case 2:
                g.setClip(x,y,26,40);
                g.clipRect(x,y,26,40);
                g.drawImage(aik, x+aik.getWidth()/2-78, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 3:
                g.setClip(x,y,36,36);
                g.clipRect(x,y,36,36);
                g.drawImage(aik, x+aik.getWidth()/2-144, y+aik.getHeight()/2-116, Graphics.HCENTER | Graphics.VCENTER);
                break;
            default:break;
            }
            break;
        case HitB:
            switch (aikia.motionFr) {
            case 1:
            case 2:
                g.setClip(x,y,22,44);
                g.clipRect(x,y,22,44);
                dg.drawImage(aik, x+aik.getWidth()/2-182, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER,
                        DirectGraphics.FLIP_HORIZONTAL);
                break;
            case 3:
                g.setClip(x,y,36,36);
                g.clipRect(x,y,36,36);
                dg.drawImage(aik, x+aik.getWidth()/2-106, y+aik.getHeight()/2-116, Graphics.HCENTER | Graphics.VCENTER,
                        DirectGraphics.FLIP_HORIZONTAL);
                break;
            default:break;
            }
            break;
        case swordF:
            // Sword cells are 36 by 36, clipped 3 pixels in from x and y; the backward version
            // starts 15 pixels left of x.
            g.setClip(x+3,y+3,36,36);
            g.clipRect((x+3),(y+3),36,36);
            g.drawImage(aik, x+aik.getWidth()/2+36-36*aikia.motionFr+3, y+aik.getHeight()/2-116+3,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case swordB:
            g.setClip((x-15),y+3,36,36);
            g.clipRect((x-15),(y+3),36,36);
            dg.drawImage(aik, x+aik.getWidth()/2-36-250+36*aikia.motionFr-15, y+aik.getHeight()/2-116+3,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        // ClimbU1 and ClimbD1 step 26 pixels per motionFr from the sheet's left edge, ClimbD1
        // mirrored.
        case ClimbU1:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(aik, x+aik.getWidth()/2-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbD1:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            dg.drawImage(aik, x+aik.getWidth()/2-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        default:break;
        }

        // Clip reset before the fireballs, which can be anywhere on screen.
        g.setClip(0, 0, WIDTH, HEIGHT);
        for(byte i=0;i<5;i++)
        {
            if(fireBalls[i]!=null)
            {
                // Speed -8 shows the second 22-pixel cell of fb by shifting the image 22 left,
                // speed 8 the first; any other speed draws nothing but the fireball still updates.
                switch(fireBalls[i].speed)
                {
                case -8:
                    g.setClip(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.clipRect(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.drawImage(fb,fireBalls[i].x-X-22,fireBalls[i].y-Y,Graphics.TOP|Graphics.LEFT);break;
                case 8:
                    g.setClip(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.clipRect(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.drawImage(fb,fireBalls[i].x-X,fireBalls[i].y-Y,Graphics.TOP|Graphics.LEFT);break;
                default:break;
                }
                // Each fireball moves once per aikia draw and is dropped when its maxc count
                // reaches 20.
                fireBalls[i].update();
                if(fireBalls[i].maxc>=20)
                {
                    fireBalls[i] = null;
                }
            }
        }
    }

    /**
     * Fireball image; the drawing code reads two 22-pixel cells from it, one per direction.
     */
    Image fb;

    /**
     * Same cells, clips and fireball handling as drawAikia but cut from inaik. Every offset is
     * still computed from aik's width and height, so inaik has to share aik's size and layout.
     * Fire frames spawn fireballs here too.
     */
    private final void drawinAikia(Graphics g)
    {
        int x = aikia.x - X;
        int y = aikia.y - Y;
        dg = DirectUtils.getDirectGraphics(g);
        switch (aikia.motion) {
        case StandF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            // Position uses aik's size while inaik supplies the pixels.
            g.drawImage(inaik, x+aik.getWidth()/2, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case StandB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(inaik, x+aik.getWidth()/2-264, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            break;
        case FallF:
            g.setClip(x,y,22,40);
            g.clipRect(x,y,22,40);
            g.drawImage(inaik, x+aik.getWidth()/2, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case FallB:
            g.setClip(x,y,22,40);
            g.clipRect(x,y,22,40);
            dg.drawImage(inaik, x+aik.getWidth()/2-264, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            break;
        //running
        case RunF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(inaik, x+aik.getWidth()/2-22-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case RunB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(inaik, x+aik.getWidth()/2-242+22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case ClimbU:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-182-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbD:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-182-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbUs:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-182-26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbDs:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-182-26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case DieF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(inaik, x+aik.getWidth()/2-220-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case HJumpF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(inaik, x+aik.getWidth()/2-88-22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case HJumpB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(inaik, x+aik.getWidth()/2-176+22*aikia.motionFr, y+aik.getHeight()/2,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case LJumpF:
            g.setClip(x,y,40,32);
            g.clipRect(x,y,40,32);
            g.drawImage(inaik, x+aik.getWidth()/2-40*aikia.motionFr, y+aik.getHeight()/2-44,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case LJumpB:
            g.setClip(x,y,40,32);
            g.clipRect(x,y,40,32);
            dg.drawImage(inaik, x+aik.getWidth()/2-246+40*aikia.motionFr, y+aik.getHeight()/2-44,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case SitF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(inaik, x+aik.getWidth()/2-176-22*aikia.motionFr, y+aik.getHeight()/2+11,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case SitB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(inaik, x+aik.getWidth()/2-88+22*aikia.motionFr, y+aik.getHeight()/2+11,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case FireF:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-26-(aikia.motionFr-1)*26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            // Spawning matches drawAikia: same slot ring and offsets.
            if(aikia.motionFr==2)
            {
                // shoot it right
                fireBalls[fID] = new Actor(aikia.x+25, aikia.y+10,(byte)8);
                fID++;
                if(fID > 4)
                    fID = 0;
            }
            break;
        case FireB:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            dg.drawImage(inaik, x+aik.getWidth()/2-234+(aikia.motionFr-1)*26, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            if(aikia.motionFr==2)
            {
                // shoot it left
                fireBalls[fID] = new Actor(aikia.x-15, aikia.y+10,(byte)-8);
                fID++;
                if(fID > 4)
                    fID = 0;
            }
            break;
        case JaduF:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            g.drawImage(inaik, x+aik.getWidth()/2-154, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
            g.setClip((x+15),y,22,22);
            g.clipRect((x+15),y,22,22);
            g.drawImage(tiles, x-88-22*aikia.motionFr+15, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case JaduB:
            g.setClip(x,y,22,44);
            g.clipRect(x,y,22,44);
            dg.drawImage(inaik, x+aik.getWidth()/2-110, y+aik.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER,
                    DirectGraphics.FLIP_HORIZONTAL);
            g.setClip((x-15),y,22,22);
            g.clipRect((x-15),y,22,22);
            g.drawImage(tiles, x-88-22*aikia.motionFr-15, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case HitF:
            switch (aikia.motionFr) {
            case 1:
            case 2:
                g.setClip(x,y,26,40);
                g.clipRect(x,y,26,40);
                g.drawImage(inaik, x+aik.getWidth()/2-78, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 3:
                g.setClip(x,y,36,36);
                g.clipRect(x,y,36,36);
                g.drawImage(inaik, x+aik.getWidth()/2-144, y+aik.getHeight()/2-116, Graphics.HCENTER | Graphics.VCENTER);
                break;
            default:break;
            }
            break;
        case HitB:
            switch (aikia.motionFr) {
            case 1:
            case 2:
                g.setClip(x,y,22,44);
                g.clipRect(x,y,22,44);
                dg.drawImage(inaik, x+aik.getWidth()/2-182, y+aik.getHeight()/2-76, Graphics.HCENTER | Graphics.VCENTER,
                        DirectGraphics.FLIP_HORIZONTAL);
                break;
            case 3:
                g.setClip(x,y,36,36);
                g.clipRect(x,y,36,36);
                dg.drawImage(inaik, x+aik.getWidth()/2-106, y+aik.getHeight()/2-116, Graphics.HCENTER | Graphics.VCENTER,
                        DirectGraphics.FLIP_HORIZONTAL);
                break;
            default:break;
            }
            break;
        case swordF:
            g.setClip(x+3,y+3,36,36);
            g.clipRect((x+3),(y+3),36,36);
            g.drawImage(inaik, x+aik.getWidth()/2+36-36*aikia.motionFr+3, y+aik.getHeight()/2-116+3,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case swordB:
            g.setClip((x-15),y+3,36,36);
            g.clipRect((x-15),(y+3),36,36);
            dg.drawImage(inaik, x+aik.getWidth()/2-36-250+36*aikia.motionFr-15, y+aik.getHeight()/2-116+3,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        case ClimbU1:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            g.drawImage(inaik, x+aik.getWidth()/2-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER);
            break;
        case ClimbD1:
            g.setClip(x,y,26,40);
            g.clipRect(x,y,26,40);
            dg.drawImage(inaik, x+aik.getWidth()/2-26*aikia.motionFr, y+aik.getHeight()/2-76,
                    Graphics.HCENTER | Graphics.VCENTER, DirectGraphics.FLIP_HORIZONTAL);
            break;
        default:break;
        }

        g.setClip(0, 0, WIDTH, HEIGHT);
        // Fireballs are drawn and advanced here instead of in drawAikia while invisible, since
        // Draw calls only one of the two each frame.
        for(byte i=0;i<5;i++)
        {
            if(fireBalls[i]!=null)
            {
                switch(fireBalls[i].speed)
                {
                case -8:
                    g.setClip(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.clipRect(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.drawImage(fb,fireBalls[i].x-X-22,fireBalls[i].y-Y,Graphics.TOP|Graphics.LEFT);break;
                case 8:
                    g.setClip(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.clipRect(fireBalls[i].x-X,fireBalls[i].y-Y,22,22);
                    g.drawImage(fb,fireBalls[i].x-X,fireBalls[i].y-Y,Graphics.TOP|Graphics.LEFT);break;
                default:break;
                }
                fireBalls[i].update();
                if(fireBalls[i].maxc>=20)
                {
                    fireBalls[i] = null;
                }
            }
        }
    }

    long prevtime = 0;

    /**
     * Draws every platform near the screen, updating those with a movement code first; tiles are
     * offset by the platform's incR steps of 6 pixels.
     */
    private final void drawPlatforms(Graphics g) {
        Enumeration e = plat.elements();
        Platform a;
        while (e.hasMoreElements()) {
            a = (Platform) e.nextElement();
            // Platforms from screen x -220 to WIDTH+88 are drawn and updated; ones further away
            // neither move nor show.
            if ((a != null) && (((a.col * 22) - X) >= -220) &&
                    (((a.col * 22) - X) <= (WIDTH + 88)))
            {
                if(a.movement!=0)
                    a.update();

                int y = a.row;
                int x = a.col;

                int xOfs = 0;
                int yOfs = 0;
                // Movement 3 shifts up, 4 down, 1 left and 2 right, 6 pixels per incR step: incR 3
                // on movement 3 draws the platform 18 pixels higher.
                if(a.movement==3)
                {
                    xOfs = 0;
                    yOfs = -a.incR * 6;
                }
                else if(a.movement==4)
                {
                    xOfs = 0;
                    yOfs = a.incR * 6;
                }
                else if(a.movement==1)
                {
                    xOfs = -a.incR * 6;
                    yOfs = 0;
                }
                else if(a.movement==2)
                {
                    xOfs = a.incR * 6;
                    yOfs = 0;
                }
                // A platform is tr rows by tc columns of tiles, each drawn one grid cell on from
                // the platform's row and column.
                for (int i = 0; i < a.tr; i++) {
                    for (int j = 0; j < a.tc; j++) {
                        drawTile(g, a.tiles[i][j], y + i, x + j, xOfs, yOfs);
                    }
                }

                g.setColor(255, 255, 255);
                if (a.bound != null) {}
            }
        }
    }

    /**
     * Draws every power near the screen with its animation frame.
     */
    private final void drawPowers(Graphics g) {
        Enumeration e = pwr.elements();
        Powers a;
        while (e.hasMoreElements()) {
            a = (Powers) e.nextElement();
            // Only powers from screen x -22 to WIDTH+22 are updated and drawn.
            if ((a != null) && (((a.col * 22) - X) >= -22) &&
                    (((a.col * 22) - X) <= (WIDTH + 22))) {
                // update runs before drawing, so the tile uses the fr value it leaves.
                a.update();
                int y = a.row;
                int x = a.col;
                drawTile(g, a.id, y, x, a.fr);
                g.setColor(255, 255, 255);
            }
        }
    }

    /**
     * Updates and draws each enemy near the screen and drops ones marked Die, except ids 310 to
     * 312, which stay to show their dying frame. Any exception ends the pass for this frame and is
     * printed.
     */
    public void drawEnemys(Graphics g)
    {
        try
        {
            Enumeration e = enm.elements();
            Enemy a;
            while (e.hasMoreElements()) {
                a = (Enemy) e.nextElement();
                // An enemy counts as near when either its grid column or its x is within 66 pixels
                // of the screen, so one that has moved away from its starting column is still
                // tracked.
                if ((a != null) && ((((a.col * 22) - X) >= -66) &&
                        (((a.col * 22) - X) <= (WIDTH + 66)) ||
                        ((a.x - X) >= -66) &&
                        ((a.x - X) <= (WIDTH + 66)))) {
                    // Removal during the walk skips the enemy after it until the next frame.
                    if(a.Die && a.id != 310 && a.id != 312 && a.id != 311)
                    {
                        enm.removeElement(a);
                        continue;
                    }

                    // update runs first so drawETile shows the new frame.
                    a.update();

                    drawETile(g, a);
                }
            }
        }
        catch(Exception aa)
        {
            System.out.println("  11e" + aa);
        }
    }

    /**
     * Draws one enemy from its id, movement and fr, cutting cells from enemy, xalaIm or bug or
     * drawing shapes. Some frames also lower aikia's health or add new enemies, so changes here
     * alter play, not only pictures.
     */
    private final void drawETile(Graphics g, Enemy a) {
        int x = (a.x) - X;
        int y = (a.y) - Y;

        DirectGraphics dtg = DirectUtils.getDirectGraphics(g);

        // dying spider animation
        if(a.Die && (a.id==310 || a.id==311 || a.id==312))
        {
            // Dying animation for ids 310 to 312: fr 2 shows the sheet cell at x 236, y 10, fr 3
            // the next 18-pixel cell, and fr 4 repeats that cell 20 pixels lower and keeps it,
            // since this code does not move fr past 4.
            switch(a.fr)
            {
            case 2:
                g.setClip(x,y,18,8);
                g.clipRect(x,y,18,8);
                g.drawImage(enemy, x-236, y-10, Graphics.TOP | Graphics.LEFT);
                a.fr=3;
                break;
            case 3:
                g.setClip(x,y,18,8);
                g.clipRect(x,y,18,8);
                g.drawImage(enemy, x-18-236, y-10, Graphics.TOP | Graphics.LEFT);
                a.fr=4;
                break;
            case 4:
                g.setClip(x,y+20,18,8);
                g.clipRect(x,y+20,18,8);
                g.drawImage(enemy, x-18-236, y+10, Graphics.TOP | Graphics.LEFT);
                break;
            default:break;
            }
        }

        try{
            switch(a.id)
            {
            case 301:
                switch(a.fr)
                {
                // Id 301 walking cells are 44 by 27, one per fr from the sheet's left edge.
                case 1:
                    g.setClip(x,y,44,27);
                    g.clipRect(x,y,44,27);
                    g.drawImage(enemy, x, y, Graphics.TOP | Graphics.LEFT);break;
                case 2:
                    g.setClip(x,y,44,27);
                    g.clipRect(x,y,44,27);
                    g.drawImage(enemy, x-44, y, Graphics.TOP | Graphics.LEFT);break;
                case 3:
                    g.setClip(x,y,44,27);
                    g.clipRect(x,y,44,27);
                    g.drawImage(enemy, x-88, y, Graphics.TOP | Graphics.LEFT);break;
                case 4:
                    g.setClip(x,y+10,44,27);
                    g.clipRect(x,y+10,44,27);
                    g.drawImage(enemy, x, y-58+10, Graphics.TOP | Graphics.LEFT);
                    // Frame 4 costs aikia 10 health on every draw that shows it unless shild is
                    // running; invisibility does not stop it.
                    if(shild <=0)
                        health-=10;
                    if(health < 0)
                        aikia.motion =DieF;
                    break;
                case 5:
                    g.setClip(x,y,28,30);
                    g.clipRect(x,y,28,30);
                    g.drawImage(enemy, x, y-28, Graphics.TOP | Graphics.LEFT);break;
                case 6:
                    g.setClip(x,y+10,28,30);
                    g.clipRect(x,y+10,28,30);
                    g.drawImage(enemy, x-28, y-28+15, Graphics.TOP | Graphics.LEFT);break;
                case 7:
                    g.setClip(x,y+20,28,30);
                    g.clipRect(x,y+20,28,30);
                    g.drawImage(enemy, x-56, y-28+20, Graphics.TOP | Graphics.LEFT);break;
                case 8:
                    g.setClip(x,y+26,28,30);
                    g.clipRect(x,y+26,28,30);
                    g.drawImage(enemy, x-84, y-28+26, Graphics.TOP | Graphics.LEFT);
                    // Frame 8 ends the death frames and marks Die, so drawEnemys removes the enemy
                    // on a later pass.
                    a.Die = true;break;
                default:break;
                }
                g.setClip(0, 0, WIDTH, HEIGHT);
                break;
            case 302:
                // beam growing frame by frame
                switch(a.fr)
                {
                // The image position is the same for all five frames while the clip widens
                // leftwards, 8, 18, 30, 48 and 70 pixels, all ending at x + 22, so more of the
                // same picture shows each frame.
                case 1:
                    g.setClip(x+14,y,8,22);
                    g.clipRect(x+14,y,8,22);
                    g.drawImage(enemy, x-48-212, y-54, Graphics.TOP | Graphics.LEFT);break;
                case 2:
                    g.setClip(x+4,y,18,22);
                    g.clipRect(x+4,y,18,22);
                    g.drawImage(enemy, x-48-212, y-54, Graphics.TOP | Graphics.LEFT);break;
                case 3:
                    g.setClip(x-8,y,30,22);
                    g.clipRect(x-8,y,30,22);
                    g.drawImage(enemy, x-48-212, y-54, Graphics.TOP | Graphics.LEFT);break;
                case 4:
                    g.setClip(x-26,y,48,22);
                    g.clipRect(x-26,y,48,22);
                    g.drawImage(enemy, x-48-212, y-54, Graphics.TOP | Graphics.LEFT);break;
                case 5:
                    g.setClip(x-48,y,70,22);
                    g.clipRect(x-48,y,70,22);
                    g.drawImage(enemy, x-48-212, y-54, Graphics.TOP | Graphics.LEFT);break;
                default:break;
                }
                g.setClip(0, 0, WIDTH, HEIGHT);
                break;
            case 303:
                // Id 303 in movement 406 uses unflipped 14 by 24 cells 222 pixels in; any other
                // movement uses mirrored cells.
                if(a.movement == 406)
                {
                    switch(a.fr)
                    {
                    case 1:
                        g.setClip(x,y-10,14,24);
                        g.clipRect(x,y-10,14,24);
                        g.drawImage(enemy, x-222, y-10-30, Graphics.TOP | Graphics.LEFT);break;
                    case 2:
                        g.setClip(x,y-10,14,24);
                        g.clipRect(x,y-10,14,24);
                        g.drawImage(enemy, x-14-222, y-10-30, Graphics.TOP | Graphics.LEFT);break;
                    case 3:
                        g.setClip(x,y-10,14,24);
                        g.clipRect(x,y-10,14,24);
                        g.drawImage(enemy, x-28-222, y-10-30, Graphics.TOP | Graphics.LEFT);break;
                    default:break;
                    }
                    break;
                }
                switch(a.fr)
                {
                case 1:
                    g.setClip(x,y-10,14,24);
                    g.clipRect(x,y-10,14,24);
                    dtg.drawImage(enemy, x-28-28, y-10-30, Graphics.TOP | Graphics.LEFT,
                            DirectGraphics.FLIP_HORIZONTAL);break;
                case 2:
                    g.setClip(x,y-10,14,24);
                    g.clipRect(x,y-10,14,24);
                    dtg.drawImage(enemy, x-14-28, y-10-30, Graphics.TOP | Graphics.LEFT,
                            DirectGraphics.FLIP_HORIZONTAL);break;
                case 3:
                    g.setClip(x,y-10,14,24);
                    g.clipRect(x,y-10,14,24);
                    dtg.drawImage(enemy, x-28, y-10-30, Graphics.TOP | Graphics.LEFT,
                            DirectGraphics.FLIP_HORIZONTAL);break;
                default:break;
                }
                break;
            // 304 draws nothing in this switch; it is drawn by the shared block after it, which
            // 305 goes through as well.
            case 304:
                break;
            case 305:
                // 305 shows one still cell in 410, two cells in 408 and attack cells in 409 turned
                // toward aikia.
                if(a.movement == 410)
                {
                    g.setClip(x,y,26,18);
                    g.clipRect(x,y,26,18);
                    g.drawImage(enemy, x, y, Graphics.TOP | Graphics.LEFT);
                }
                else if(a.movement == 408)
                {
                    switch(a.fr)
                    {
                    case 1:
                        g.setClip(x,y,26,18);
                        g.clipRect(x,y,26,18);
                        g.drawImage(enemy, x-132, y, Graphics.TOP | Graphics.LEFT);break;
                    case 2:
                        g.setClip(x,y,26,18);
                        g.clipRect(x,y,26,18);
                        g.drawImage(enemy, x-26-132, y, Graphics.TOP | Graphics.LEFT);break;
                    default:break;
                    }
                }
                else if(a.movement == 409)
                {
                    // Facing follows aikia: when aikia's bound is at or left of this one the
                    // unflipped cells are used, otherwise mirrored ones. Frame 4 costs 5 health
                    // unless shild or invisible is running.
                    if(aikia.bound.x<=a.bound.x)
                    {
                        switch(a.fr)
                        {
                        case 3:
                            g.setClip(x,y,26,18);
                            g.clipRect(x,y,26,18);
                            g.drawImage(enemy, x-52-132, y, Graphics.TOP | Graphics.LEFT);break;
                        case 4:
                            g.setClip(x,y,26,18);
                            g.clipRect(x,y,26,18);
                            g.drawImage(enemy, x-78-132, y, Graphics.TOP | Graphics.LEFT);
                            if(shild<=0 && invisible<=0)
                                health-=5;
                            if(health <= 0)
                                aikia.motion =DieF;
                            break;
                        default:break;
                        }
                    }
                    else
                    {
                        switch(a.fr)
                        {
                        case 3:
                            g.setClip(x,y,26,18);
                            g.clipRect(x,y,26,18);
                            dtg.drawImage(enemy, x-56, y, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 4:
                            g.setClip(x,y,26,18);
                            g.clipRect(x,y,26,18);
                            dtg.drawImage(enemy, x-26-56, y, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);
                            if(shild<=0 && invisible<=0)
                                health-=5;
                            if(health <= 0)
                                aikia.motion =DieF;
                            break;
                        default:break;
                        }
                    }
                }
                break;
            case 306:
                // 306 in 407 walks with mirrored cells and in 409 attacks turned toward aikia; in
                // 406 or 408 the unflipped walking cells after this block are used.
                if(a.movement != 406 && a.movement != 408)
                {
                    if(a.movement == 407)
                    {
                        switch(a.fr)
                        {
                        case 1:
                            g.setClip(x,y,22,44);
                            g.clipRect(x,y,22,44);
                            dtg.drawImage(enemy, x-44-94, y-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 2:
                            g.setClip(x,y,22,44);
                            g.clipRect(x,y,22,44);
                            dtg.drawImage(enemy, x-22-94, y-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 3:
                            g.setClip(x,y,22,44);
                            g.clipRect(x,y,22,44);
                            dtg.drawImage(enemy, x-94, y-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        default:break;
                        }
                    }
                    else if(a.movement == 409)
                    {
                        if(aikia.bound.x<=a.bound.x)
                        {
                            switch(a.fr)
                            {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                g.setClip(x,y,22,44);
                                g.clipRect(x,y,22,44);
                                g.drawImage(enemy, x-132, y-76, Graphics.TOP | Graphics.LEFT);break;
                            case 5:
                                g.setClip(x,y,26,44);
                                g.clipRect(x,y,26,44);
                                g.drawImage(enemy, x-26-132, y-44-76, Graphics.TOP | Graphics.LEFT);break;
                            case 6:
                                g.setClip(x,y,26,44);
                                g.clipRect(x,y,26,44);
                                g.drawImage(enemy, x-26-132, y-44-76, Graphics.TOP | Graphics.LEFT);
                                // Frame 6 of the attack costs 10 health unless invisible is
                                // running; shild does not block it.
                                if(invisible <=0)
                                    health-=10;
                                if(health <= 0)
                                    aikia.motion =DieF;
                                break;
                            default:break;
                            }
                        }
                        else
                        {
                            switch(a.fr)
                            {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                g.setClip(x,y,22,44);
                                g.clipRect(x,y,22,44);
                                dtg.drawImage(enemy, x-44-94, y-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);break;
                            case 5:
                                g.setClip(x,y,26,44);
                                g.clipRect(x,y,26,44);
                                dtg.drawImage(enemy, x-14-94-26, y-44-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);break;
                            case 6:
                                g.setClip(x,y,26,44);
                                g.clipRect(x,y,26,44);
                                dtg.drawImage(enemy, x-14-94-26, y-44-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);
                                if(invisible <=0)
                                    health-=10;
                                if(health <= 0)
                                    aikia.motion =DieF;
                                break;
                            default:break;
                            }
                        }
                    }
                    break;
                }
                switch(a.fr)
                {
                case 1:
                    g.setClip(x,y,22,44);
                    g.clipRect(x,y,22,44);
                    g.drawImage(enemy, x-132, y-76, Graphics.TOP | Graphics.LEFT);break;
                case 2:
                    g.setClip(x,y,22,44);
                    g.clipRect(x,y,22,44);
                    g.drawImage(enemy, x-22-132, y-76, Graphics.TOP | Graphics.LEFT);break;
                case 3:
                    g.setClip(x,y,22,44);
                    g.clipRect(x,y,22,44);
                    g.drawImage(enemy, x-44-132, y-76, Graphics.TOP | Graphics.LEFT);break;
                default:break;
                }
                break;
            case 307:
            {
                // xalaIm cells are drawn 2 pixels below y.
                int y2 = y + 2;
                switch(a.fr)
                {
                case 1:
                    g.setClip(x,y2,42,42);
                    g.clipRect(x,y2,42,42);
                    g.drawImage(xalaIm, x, y2, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.setClip(x,y2,42,42);
                    g.clipRect(x,y2,42,42);
                    // Frame 2 may spawn an enemy: id 304 with the fixed arguments 16 and 75 while
                    // xalac is set, otherwise id 317 10 pixels right of this one. A spawn happens
                    // only on a draw whose millisecond clock is a multiple of 4 or 6 respectively,
                    // and that draw also shows the spawning cell.
                    if(xalac)
                    {
                        if((System.currentTimeMillis() % 4)==0)
                        {
                            g.drawImage(xalaIm, x-84, y2, Graphics.TOP | Graphics.LEFT);
                            addEnemy((short)304,16,75);
                            break;
                        }
                        g.drawImage(xalaIm, x, y2, Graphics.TOP | Graphics.LEFT);
                        break;
                    }
                    if((System.currentTimeMillis() % 6)==0)
                    {
                        g.drawImage(xalaIm, x-42, y2, Graphics.TOP | Graphics.LEFT);
                        addEnemy((short)317,a.x+10,a.y);
                        break;
                    }
                    g.drawImage(xalaIm, x, y2, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.setClip(x,y2,42,54);
                    g.clipRect(x,y2,42,54);
                    g.drawImage(xalaIm, x, y2-84-12, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.setClip(x,y2,30,42);
                    g.clipRect(x,y2,30,42);
                    g.drawImage(xalaIm, x, y2-42, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    g.setClip(x,y2,30,42);
                    g.clipRect(x,y2,30,42);
                    g.drawImage(xalaIm, x-30, y2-42, Graphics.TOP | Graphics.LEFT);
                    break;
                case 6:
                    g.setClip(x,y2,30,42);
                    g.clipRect(x,y2,30,42);
                    g.drawImage(xalaIm, x-60, y2-42, Graphics.TOP | Graphics.LEFT);
                    break;
                case 7:
                    g.setClip(x,y2,30,42);
                    g.clipRect(x,y2,30,42);
                    g.drawImage(xalaIm, x-90, y2-42, Graphics.TOP | Graphics.LEFT);
                    // Frame 7 marks Die, so drawEnemys removes the enemy on a later pass.
                    a.Die = true;
                    break;
                default:break;
                }
                break;
            }
            case 308:
            {
                // 308 is drawn 6 pixels below y; in 409, frame 6 costs 15 health unless aikia
                // sits, and neither shild nor invisible stops it.
                int y2 = y + 6;
                if(a.movement != 406 && a.movement != 408)
                {
                    if(a.movement==407)
                    {
                        switch(a.fr)
                        {
                        case 1:
                            g.setClip(x,y2,22,38);
                            g.clipRect(x,y2,22,38);
                            dtg.drawImage(enemy, x-44-18-10, y2-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 2:
                            g.setClip(x,y2,22,38);
                            g.clipRect(x,y2,22,38);
                            dtg.drawImage(enemy, x-22-18-10, y2-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 3:
                            g.setClip(x,y2,22,38);
                            g.clipRect(x,y2,22,38);
                            dtg.drawImage(enemy, x-18-10, y2-76, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        default:break;
                        }
                        g.setClip(0, 0, WIDTH, HEIGHT);
                    }
                    else if(a.movement == 409)
                    {
                        if(aikia.bound.x<=a.bound.x)
                        {
                            switch(a.fr)
                            {
                            case 4:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                g.drawImage(enemy, x-198, y2-38-76, Graphics.TOP | Graphics.LEFT);
                                break;
                            case 5:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                g.drawImage(enemy, x-28-198, y2-38-76, Graphics.TOP | Graphics.LEFT);
                                break;
                            case 6:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                g.drawImage(enemy, x-56-198, y2-38-76, Graphics.TOP | Graphics.LEFT);
                                if(aikia.motion != SitF && aikia.motion != SitB)
                                    health-=15;
                                if(health <= 0)
                                    aikia.motion =DieF;
                                break;
                            default:break;
                            }
                            g.setClip(0, 0, WIDTH, HEIGHT);
                        }
                        else
                        {
                            switch(a.fr)
                            {
                            case 4:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                dtg.drawImage(enemy, x-38-10, y2-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);
                                break;
                            case 5:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                dtg.drawImage(enemy, x-28-10, y2-38-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);
                                break;
                            case 6:
                                g.setClip(x,y2,28,40);
                                g.clipRect(x,y2,28,40);
                                dtg.drawImage(enemy, x-10, y2-38-76, Graphics.TOP | Graphics.LEFT,
                                        DirectGraphics.FLIP_HORIZONTAL);
                                if(aikia.motion != SitF && aikia.motion != SitB)
                                    health-=15;
                                if(health <= 0)
                                    aikia.motion =DieF;
                                break;
                            default:break;
                            }
                            g.setClip(0, 0, WIDTH, HEIGHT);
                        }
                    }
                    break;
                }
                switch(a.fr)
                {
                case 1:
                    g.setClip(x,y2,22,38);
                    g.clipRect(x,y2,22,38);
                    g.drawImage(enemy, x-198, y2-76, Graphics.TOP | Graphics.LEFT);break;
                case 2:
                    g.setClip(x,y2,22,38);
                    g.clipRect(x,y2,22,38);
                    g.drawImage(enemy, x-22-198, y2-76, Graphics.TOP | Graphics.LEFT);break;
                case 3:
                    g.setClip(x,y2,22,38);
                    g.clipRect(x,y2,22,38);
                    g.drawImage(enemy, x-44-198, y2-76, Graphics.TOP | Graphics.LEFT);break;
                default:break;
                }
                g.setClip(0, 0, WIDTH, HEIGHT);
                break;
            }
            case 309:
                // 309 spawns on frame 3: id 316 at its own position in 406 when the millisecond
                // clock is a multiple of 7, id 318 10 pixels right in 407 when it is a multiple of
                // 3.
                if(a.movement==406)
                {
                    switch(a.fr)
                    {
                    case 1:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        g.drawImage(enemy, x-132, y-18, Graphics.TOP | Graphics.LEFT);break;
                    case 2:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        g.drawImage(enemy, x-30-132, y-18, Graphics.TOP | Graphics.LEFT);break;
                    case 3:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        g.drawImage(enemy, x-60-132, y-18, Graphics.TOP | Graphics.LEFT);
                        if((System.currentTimeMillis() % 7)==0)
                            addEnemy((short)316,a.x,a.y);
                        break;
                    default:break;
                    }
                }
                if(a.movement==407)
                {
                    switch(a.fr)
                    {
                    case 1:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        dtg.drawImage(enemy, x-60-70, y-18, Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_HORIZONTAL);break;
                    case 2:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        dtg.drawImage(enemy, x-30-70, y-18, Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_HORIZONTAL);break;
                    case 3:
                        g.setClip(x,y,30,36);
                        g.clipRect(x,y,30,36);
                        dtg.drawImage(enemy, x-70, y-18, Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_HORIZONTAL);
                        if((System.currentTimeMillis() % 3)==0)
                            addEnemy((short)318,a.x+10,a.y);
                        break;
                    default:break;
                    }
                }
                break;
            case 310:
            case 311:
            case 312:
                // Living 310 to 312 may spawn: 311 adds 313 in 406 or 314 in 407, only while its
                // screen x is from 0 to WIDTH and on draws whose millisecond clock is a multiple
                // of 11; 312 adds 315 in 406 or 407 on multiples of 5.
                if(!a.Die)
                {
                    if(a.id == 311)
                    {
                        if(a.movement == 406 && (System.currentTimeMillis() % 11)==0 &&
                                x >= 0 && x <= WIDTH)
                            addEnemy((short)313,a.x,a.y);
                        else if(a.movement == 407 && (System.currentTimeMillis() % 11)==0 &&
                                x >= 0 && x <= WIDTH)
                            addEnemy((short)314,a.x,a.y);
                    }
                    else if(a.id == 312 && (a.movement == 406 || a.movement == 407)
                            && (System.currentTimeMillis() % 5)==0)
                    {
                        addEnemy((short)315,a.x,a.y);
                    }
                    // 406 shows the bug cell at the sheet's left edge, other movements the next
                    // 27-pixel cell; only fr 1 and 2 draw anything.
                    if(a.movement==406)
                    {
                        switch(a.fr)
                        {
                        case 1:
                        case 2:
                            g.setClip(x,y+13,27,10);
                            g.clipRect(x,y+13,27,10);
                            g.drawImage(bug, x-0, y+13, Graphics.TOP | Graphics.LEFT);break;
                        default:break;
                        }
                    }
                    else
                    {
                        switch(a.fr)
                        {
                        case 1:
                        case 2:
                            g.setClip(x,y+13,27,10);
                            g.setClip(x,y+13,27,10);
                            g.drawImage(bug, x-27, y+13, Graphics.TOP | Graphics.LEFT);break;
                        default:break;
                        }
                    }
                }
                break;
            case 313:
                // 313 to 315 are drawn as 10-pixel circle outlines.
                g.setColor(185,201,255);
                g.drawArc(x,y-5,10,10,0,360);
                break;
            case 314:
                g.setColor(185,201,255);
                g.drawArc(x,y-5,10,10,0,360);
                break;
            case 315:
                g.setColor(185,201,255);
                g.drawArc(a.x,a.y,10,10,0,360);
                break;
            case 316:
            case 318:
                // 316 and 318 are a red dot under a smaller white one, 15 pixels below y.
                g.setClip(0,0,WIDTH,HEIGHT);
                g.setColor(255,0,0);
                g.fillArc(x,y+15,5,5,0,360);
                g.setColor(255,255,255);
                g.fillArc(x,y+15,4,4,0,360);
                break;
            case 317:
                // 317 is an oval that grows with fr: at fr 3 the red outline is 5 wide and 21
                // high, starting at y + 12.
                g.setColor(255,0,0);
                g.drawArc(x, y+15-a.fr,5,15+a.fr*2,0,360);
                g.setColor(255,255,255);
                g.drawArc(x, y+15-a.fr,4,10+a.fr*2,0,360);
                break;
            default:
                break;
            }
            // 304 and 305 share this animation
            if(a.id == 304 || a.id == 305)
            {
                // For 304 and 305, 410 shows a still cell, 408 two cells and 409 attack cells
                // turned toward aikia; attack frame 4 costs 5 health unless shild or invisible is
                // running.
                if(a.movement == 410)
                {
                    g.setClip(x,y,20,22);
                    g.clipRect(x,y,20,22);
                    g.drawImage(enemy, x-132, y-54, Graphics.TOP | Graphics.LEFT);
                }
                else if(a.movement == 408)
                {
                    switch(a.fr)
                    {
                    case 1:
                        g.setClip(x,y,20,22);
                        g.clipRect(x,y,20,22);
                        g.drawImage(enemy, x-132, y-54, Graphics.TOP | Graphics.LEFT);break;
                    case 2:
                        g.setClip(x,y,20,22);
                        g.clipRect(x,y,20,22);
                        g.drawImage(enemy, x-20-132, y-54, Graphics.TOP | Graphics.LEFT);break;
                    default:break;
                    }
                }
                else if(a.movement == 409)
                {
                    if(aikia.bound.x<=a.bound.x)
                    {
                        switch(a.fr)
                        {
                        case 3:
                            g.setClip(x,y,20,22);
                            g.clipRect(x,y,20,22);
                            g.drawImage(enemy, x-40-132, y-54, Graphics.TOP | Graphics.LEFT);break;
                        case 4:
                            g.setClip(x,y,20,22);
                            g.clipRect(x,y,20,22);
                            g.drawImage(enemy, x-60-132, y-54, Graphics.TOP | Graphics.LEFT);
                            if(shild<=0 && invisible<=0)
                                health-=5;
                            if(health <= 0)
                                aikia.motion =DieF;
                            break;
                        default:break;
                        }
                    }
                    else
                    {
                        switch(a.fr)
                        {
                        case 3:
                            g.setClip(x,y,20,22);
                            g.clipRect(x,y,20,22);
                            dtg.drawImage(enemy, x-80, y-54, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);break;
                        case 4:
                            g.setClip(x,y,20,22);
                            g.clipRect(x,y,20,22);
                            dtg.drawImage(enemy, x-20-80, y-54, Graphics.TOP | Graphics.LEFT,
                                    DirectGraphics.FLIP_HORIZONTAL);
                            if(shild<=0 && invisible<=0)
                                health-=5;
                            if(health <= 0)
                                aikia.motion =DieF;
                            break;
                        default:break;
                        }
                    }
                }
            }
            // Full clip restored after any enemy draw.
            g.setClip(0, 0, WIDTH, HEIGHT);
        }catch(Exception ep)
        {
            System.out.println("draw enm" + ep);
        }
    }

    /**
     * Draws a power tile by id from the tiles sheet, choosing animation cells by fr where the id
     * has them; ids not listed draw nothing.
     */
    private final void drawTile(Graphics g, char id, int row, int col, int fr) {
        int x = col * 22 - X;
        int y = row * 22 - Y;
        switch (id) {
        // '#' alternates two cells on fr 1 and 2; any other fr leaves the tile blank for that
        // frame.
        case '#':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            switch(fr)
            {
            case 1:g.drawImage(tiles, x-110, y-22, Graphics.TOP | Graphics.LEFT);break;
            case 2:g.drawImage(tiles, x-132, y-22, Graphics.TOP | Graphics.LEFT);break;
            default:break;
            }
            break;
        case '$':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-154, y-22, Graphics.TOP | Graphics.LEFT);
            break;
        case '(':
            // '(' is shifted down by fr pixels, clip and image together.
            g.setClip(x,y+fr,22,22);
            g.clipRect(x,y+fr,22,22);
            g.drawImage(tiles, x-132, y-110+fr, Graphics.TOP | Graphics.LEFT);
            break;
        case '+':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            switch(fr)
            {
            case 1:g.drawImage(tiles, x-110, y-44, Graphics.TOP | Graphics.LEFT);break;
            case 2:g.drawImage(tiles, x-132, y-44, Graphics.TOP | Graphics.LEFT);break;
            case 3:g.drawImage(tiles, x-154, y-44, Graphics.TOP | Graphics.LEFT);break;
            default:break;
            }
            break;
        case '=':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-154, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case '>':
            // The exit '>' is three cells wide, 66 by 22.
            g.setClip(x,y,66,22);
            g.clipRect(x,y,66,22);
            g.drawImage(tiles, x-132, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case '?':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-154, y-22, Graphics.TOP | Graphics.LEFT);
            break;
        case '^':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            switch(fr)
            {
            case 1:g.drawImage(tiles, x-110, y, Graphics.TOP | Graphics.LEFT);break;
            case 2:g.drawImage(tiles, x-132, y, Graphics.TOP | Graphics.LEFT);break;
            case 3:g.drawImage(tiles, x-154, y, Graphics.TOP | Graphics.LEFT);break;
            default:break;
            }
            break;
        case 'f':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-22, y-22, Graphics.TOP | Graphics.LEFT);
            break;
        case 'i':
            g.setClip(x,y+fr,22,22);
            g.clipRect(x,y+fr,22,22);
            g.drawImage(tiles, x-154, y-110, Graphics.TOP | Graphics.LEFT);
            break;
        case 'j':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-44, y-22, Graphics.TOP | Graphics.LEFT);
            break;
        case 's':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x, y-22, Graphics.TOP | Graphics.LEFT);
            break;
        case '{':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-110, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case '}':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-132, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        default:break;
        }
        g.setClip(0, 0, WIDTH, HEIGHT);
    }

    /**
     * Draws a platform tile by id at its grid cell plus the platform's movement offset; ids not
     * listed draw nothing.
     */
    private final void drawTile(Graphics g, char id, int row, int col, int xOfs, int yOfs) {
        int x = col * 22 + xOfs - X;
        int y = row * 22 + yOfs - Y;
        switch (id) {
        case '1':
            // '1' also gets a 34 by 4 colored bar starting 6 pixels left of the cell, drawn before
            // the cell.
            g.setColor(167, 187, 63);
            g.fillRect(x-6, y+5, 34, 4);
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-0, y-110, Graphics.TOP | Graphics.LEFT);
            break;
        case '2':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-22, y-110, Graphics.TOP | Graphics.LEFT);
            break;
        case '3':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-44, y-110, Graphics.TOP | Graphics.LEFT);
            break;
        case 'A':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x, y, Graphics.TOP | Graphics.LEFT);
            break;
        case 'B':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-88, y, Graphics.TOP | Graphics.LEFT);
            break;
        case 'C':
            // flickering tile
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            // The non-negative random value mod 20 is below 5 for 5 of its 20 outcomes, so about a
            // quarter of draws show the other cell.
            if((random.nextInt() >>> 1) % 20 < 5)
            {
                g.drawImage(tiles, x-22, y-88, Graphics.TOP | Graphics.LEFT);
                break;
            }
            g.drawImage(tiles, x-44, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case 'D':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-22, y-44, Graphics.TOP | Graphics.LEFT);
            break;
        case 'E':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-44, y-44, Graphics.TOP | Graphics.LEFT);
            break;
        case 'F':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-66, y-44, Graphics.TOP | Graphics.LEFT);
            break;
        case 'G':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-88, y-44, Graphics.TOP | Graphics.LEFT);
            break;
        case 'H':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-0, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'I':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-22, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'J':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-44, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'K':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-66, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'L':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-88, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'M':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-0, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case 'N':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-22, y-0, Graphics.TOP | Graphics.LEFT);
            break;
        case 'O':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-44, y-0, Graphics.TOP | Graphics.LEFT);
            break;
        case 'P':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-66, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case 'Q':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-88, y-88, Graphics.TOP | Graphics.LEFT);
            break;
        case 'Z':
            g.setClip(x,y,22,22);
            g.clipRect(x,y,22,22);
            g.drawImage(tiles, x-132, y-66, Graphics.TOP | Graphics.LEFT);
            break;
        case 'c':
            // 'c' is a solid color fill with no sheet cell.
            g.setColor(99, 0, 198);
            g.fillRect(x, y, 22, 22);
            break;
        default:break;
        }
        g.setClip(0, 0, WIDTH, HEIGHT);
    }

    /**
     * Prepares the next level: keeps score, life, health and shild, snapshots them as the last
     * values, clears per-level state and the three level vectors, drops aikia and rebuilds the
     * layers. The new level's contents, including a new aikia, have to be added afterwards.
     */
    public void resetGame()
    {
        try{
            aikia.motion = StandF;
            // With every pair set to true, the next keyListen pass clears each pressed flag
            // through its released flag, so keys held across the reset are forgotten.
            key_up_pressed = true;
            key_up_released = true;
            key_jump_pressed = true;
            key_jump_released = true;
            key_down_pressed = true;
            key_down_released = true;
            key_right_pressed = true;
            key_right_released = true;
            key_left_pressed = true;
            key_left_released = true;
            lastscore = (short)score;
            lastlife=life;
            lasthealth=health;
            lastlevel=level;
            power=0;
            invisible = 0;
            maxwep = 1;
            weapons[2] = 1;
            weapons[3] = 1;
            weapons[4] = 1;
            xalaCount = 0;
            xalaBool = false;
            weaponID = 0;
            weapon.clear();
            plat.removeAllElements();
            pwr.removeAllElements();
            enm.removeAllElements();
            GameOver = false;
            aikia = null;

            addLayers();
        }catch(Exception e){System.out.println("herer" + e);}
    }

    /**
     * Restarts the current level after a loss: health 100 and shild 0, while score, life, level
     * and the last values are left alone; the clearing is the same as in resetGame.
     */
    public void resetLevel()
    {
        try{
            aikia.motion = StandF;
            key_up_pressed = true;
            key_up_released = true;
            key_jump_pressed = true;
            key_jump_released = true;
            key_down_pressed = true;
            key_down_released = true;
            key_right_pressed = true;
            key_right_released = true;
            key_left_pressed = true;
            key_left_released = true;
            power = 0;
            invisible = 0;
            shild = 0;
            maxwep = 1;
            weapons[2] = 1;
            weapons[3] = 1;
            weapons[4] = 1;
            health = 100;
            xalaCount = 0;
            xalaBool = false;
            weaponID = 0;

            weapon.clear();
            plat.removeAllElements();
            pwr.removeAllElements();
            enm.removeAllElements();
            GameOver = false;
            aikia = null;

            addLayers();
        }catch(Exception e){System.out.println("herer" + e);}
    }

    /**
     * Starts a new game at the level held in the canvas cheatLevel, with full health, three lives
     * and zero score, then sets the canvas cheat state back so the next restart starts at level 1
     * unless it is set again.
     */
    public void restartGame()
    {
        try{
            aikia = new Actor();
            aikia.motion = StandF;
            key_up_pressed = true;
            key_up_released = true;
            key_jump_pressed = true;
            key_jump_released = true;
            key_down_pressed = true;
            key_down_released = true;
            key_right_pressed = true;
            key_right_released = true;
            key_left_pressed = true;
            key_left_released = true;

            GamePaused = false;
            power = 0;
            invisible = 0;
            health = 100;
            score = 0;
            life = 3;
            // Worked example: cheatLevel 5 starts this game at level 5 and leaves cheatLevel 1 and
            // cheat empty.
            level = (short)Gc.cheatLevel;
            Gc.cheat = "";
            Gc.cheatLevel = 1;
            lastscore = (short)score;
            lastlife=life;
            lasthealth=health;
            lastlevel=level;
            xalaCount = 0;
            xalaBool = false;
            maxwep = 1;
            weapons[2] = 1;
            weapons[3] = 1;
            weapons[4] = 1;
            weaponID = 0;
            shild = 0;
            weapon.clear();
            plat.removeAllElements();
            pwr.removeAllElements();
            enm.removeAllElements();
            GameOver = false;
            gameOverCtr = 0;
            aikia = null;

            addLayers();
        }catch(Exception e){
            level = (short)Gc.cheatLevel;
            Gc.cheat = "";
            System.out.println("herer" + e);
        }
    }

    // save is stored as "level@score*life:health"
    public void restartGame(String save)
    {
        // Pausing is cleared before the try, so even a failed parse leaves the game unpaused.
        GamePaused = false;
        try{
            key_up_pressed = true;
            key_up_released = true;
            key_jump_pressed = true;
            key_jump_released = true;
            key_down_pressed = true;
            key_down_released = true;
            key_right_pressed = true;
            key_right_released = true;
            key_left_pressed = true;
            key_left_released = true;
            // A saved level of 0 means a fresh start: level 1, score 0, three lives, full health.
            // Otherwise "3@1200*2:80" gives level 3, score 1200, life 2 and health 80.
            if(Short.parseShort(save.substring(0,
                    save.indexOf('@')))==0)
            {
                level = 1;
                score = 0;
                life =3;
                health=100;
            }
            else
            {
                level = Short.parseShort(save.substring(0,
                        save.indexOf('@')));
                score = Integer.parseInt(save.substring(save.indexOf('@')+1,
                        save.indexOf('*')));
                life = Short.parseShort(save.substring(
                        save.indexOf('*')+1, save.indexOf(':')));
                health = Short.parseShort(
                        save.substring(save.indexOf(':')+1, save.length()));
            }

            lastscore = (short)score;
            lastlife=life;
            lasthealth=health;
            lastlevel=level;
            power = 0;
            invisible = 0;
            maxwep = 1;
            weapons[2] = 1;
            weapons[3] = 1;
            weapons[4] = 1;
            shild = 0;
            weapon.clear();
            plat.removeAllElements();
            pwr.removeAllElements();
            enm.removeAllElements();
            GameOver = false;

            aikia = null;

            addLayers();
            gameOverCtr = 0;

        }catch(Exception e){

            // The fallback only restores the four saved values and their snapshots.
            System.out.println("Here is an exception in reading Game settings"+ e);

            level = Short.parseShort(save.substring(0,
                    save.indexOf('@')));
            score = Integer.parseInt(save.substring(save.indexOf('@')+1,
                    save.indexOf('*')));
            life = Short.parseShort(save.substring(
                    save.indexOf('*')+1, save.indexOf(':')));
            health = Short.parseShort(
                    save.substring(save.indexOf(':')+1, save.length()));
            lastscore = (short)score;
            lastlife=life;
            lasthealth=health;
            lastlevel=level;
        }
    }

    /**
     * Turns the key flags into a motion change for aikia. Only the first pressed key in the order
     * up, jump, down, right, left acts in a pass, and DieF blocks them all.
     */
    private void keyListen()
    {
        if (key_up_pressed && (aikia.motion != FallF ||
                aikia.motion != FallB) && aikia.motion!=DieF) {
            // Up starts high jumps from standing, stands up from sitting and moves between motion
            // 129 and the climb motions; other motions ignore it.
            switch (aikia.motion) {
            case StandF:
                aikia.motionFr = 0;
                aikia.motion = HJumpF;
                break;
            case StandB:
                aikia.motionFr = 0;
                aikia.motion = HJumpB;
                break;
            case ClimbD:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = 129;
                break;
            case ClimbUs:
            case ClimbDs:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = HJumpF;
                break;
            case SitF:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = StandF;
                break;
            case SitB:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = StandB;
                break;
            case 129:
                aikia.motionFr = 0;
                aikia.motion = ClimbU;
                break;
            default:break;
            }
        } else if (key_jump_pressed && aikia.motion!=DieF) {
            switch (aikia.motion) {
            case StandF:
                aikia.motionFr = 0;
                aikia.motion = LJumpF;
                power = (byte) Math.abs(aikia.speed);
                aikia.speed = 5;
                break;
            case StandB:
                aikia.motionFr = 0;
                aikia.motion = LJumpB;
                power = (byte) Math.abs(aikia.speed);
                aikia.speed = -5;
                break;
            case RunF:
                aikia.motionFr = 0;
                aikia.motion = LJumpF;
                power = (byte) Math.abs(aikia.speed);
                aikia.speed = 10;
                break;
            case RunB:
                aikia.motionFr = 0;
                aikia.motion = LJumpB;
                power = (byte) Math.abs(aikia.speed);
                aikia.speed = -10;
                break;
            default:break;
            }
        } else if (key_down_pressed && aikia.motion!=DieF) {
            // Down sits from standing or running and moves between the climb motions, 129 and
            // SitF.
            switch (aikia.motion)
            {
            case StandF:
            case RunF:
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motionFr = 0;
                aikia.motion = SitF;
                break;
            case StandB:
            case RunB:
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motionFr = 0;
                aikia.motion = SitB;
                break;
            case ClimbU:
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motionFr = 0;
                aikia.motion = 129;
                break;
            case ClimbUs:
            case ClimbDs:
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motionFr = 0;
                aikia.motion = SitF;
                break;
            case 129:
                aikia.motionFr = 0;
                aikia.motion = ClimbD;
                break;
            default:break;
            }
        } else if (key_right_pressed && aikia.motion != DieF) {
            switch (aikia.motion) {
            case StandF:
                aikia.motionFr = 0;
                aikia.motion = RunF;
                aikia.accl = true;
                aikia.speed = 5;
                break;
            case StandB:
                aikia.motionFr = 0;
                aikia.motion = StandF;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            case FallF:
                aikia.motion = FallF;
                aikia.speed = 5;
                aikia.x+=10;
                aikia.accl = true;
                break;
            case FallB:
                aikia.motion = FallF;
                aikia.speed = 5;
                aikia.x+=10;
                aikia.accl = true;
                break;
            case RunF:
                aikia.motion = RunF;
                aikia.accl = true;
                aikia.speed = 5;
                break;
            case RunB:
                aikia.motionFr = 0;
                aikia.motion = StandB;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            case ClimbU:
            case ClimbD:
            case ClimbUs:
            case ClimbDs:
            case 129:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = LJumpF;
                break;
            case HJumpF:
                aikia.motion = HJumpF;
                aikia.speed = 5;
                aikia.x+=10;
                aikia.accl = true;
                break;
            case HJumpB:
                aikia.motion = HJumpF;
                aikia.speed = 5;
                aikia.x+=10;
                aikia.accl = true;
                break;
            case SitF:
            case SitB:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = StandF;
                break;
            default:break;
            }
        }
        else if(key_left_pressed && aikia.motion != DieF)
        {
            // Left mirrors right, except that in FallB and high jumps it lowers speed by one and
            // moves 10 left per pass, and FallF only turns to FallB.
            switch (aikia.motion) {
            case StandF:
                aikia.motion = StandB;
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            case StandB:
                aikia.motion = RunB;
                aikia.accl = true;
                aikia.speed = -5;
                break;
            case FallF:
                aikia.motion = FallB;
                break;
            case FallB:
                aikia.motion = FallB;
                aikia.speed--;
                aikia.x-=10;
                break;
            case RunF:
                aikia.motion = StandF;
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            case RunB:
                aikia.motion = RunB;
                aikia.accl = true;
                aikia.speed = -5;
                break;
            case ClimbU:
            case ClimbD:
            case ClimbUs:
            case ClimbDs:
            case 129:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = LJumpB;
                break;
            case HJumpF:
                aikia.motion = HJumpB;
                aikia.speed--;
                aikia.x-=10;
                break;
            case HJumpB:
                aikia.motion = HJumpB;
                aikia.speed--;
                aikia.x-=10;
                break;
            case SitF:
            case SitB:
                aikia.motionFr = 0;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                aikia.motion = StandB;
                break;
            default:break;
            }
        }
        // Up, jump and down are cleared here by their released flags; right and left also end
        // running and clear both of their flags.
        if (key_up_released) {
            key_up_pressed = false;
        }
        if (key_jump_released) {
            key_jump_pressed = false;
        }
        if (key_down_released) {
            key_down_pressed = false;
        }
        if (key_right_released) {
            // Releasing right stops RunF in StandF; a platform speed of 8 or -8 is kept.
            switch (aikia.motion) {
            case RunF:
                aikia.motion = StandF;
                aikia.accl = false;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            default:break;
            }
            key_right_pressed = false;
            key_right_released = false;
        }
        if (key_left_released) {
            switch (aikia.motion) {
            case RunB:
                aikia.motion = StandB;
                aikia.accl = false;
                if(aikia.speed != -8 && aikia.speed != 8)
                    aikia.speed = 0;
                break;
            default:break;
            }
            key_left_pressed = false;
            key_left_released = false;
        }
    }

    /**
     * Handles the fire key, code 10: from standing or running it starts the attack motion for the
     * current weapon code, facing the same way, and calls gameEffects("hiting"). Other codes and
     * motions do nothing here.
     */
    public void moveAikia(byte g)
    {
        // 10 is the fire key
        if(g == 10)
        {
            switch(aikia.motion)
            {
            case StandF:
            case RunF:
                aikia.motionFr = 0;
                // A weapon code outside 1 to 4 leaves the motion as it is but still resets
                // motionFr and plays the effect.
                switch (weapons[wep])
                {
                case 1:
                    aikia.motion = HitF;break;
                case 2:
                    aikia.motion = swordF;break;
                case 3:
                    aikia.motion = FireF;
                    aikia.motionFr=0;break;
                case 4:
                    aikia.motion = JaduF;break;
                default:break;
                }
                gameEffects("hiting");
                break;
            case StandB:
            case RunB:
                aikia.motionFr = 0;
                switch (weapons[wep])
                {
                case 1:
                    aikia.motion = HitB;break;
                case 2:
                    aikia.motion = swordB;break;
                case 3:
                    aikia.motion = FireB;
                    aikia.motionFr=0;break;
                case 4:
                    aikia.motion = JaduB;break;
                default:break;
                }
                gameEffects("hiting");
                break;
            default:break;
            }
        }
    }

    /**
     * Maps an effect name to a SoundPlayer call while sound is on: "pick", "exp", "hiting" and
     * "bg". Other names and a muted game do nothing, and any exception from the player is printed
     * instead of thrown.
     */
    public void gameEffects(String effect)
    {
        try
        {
            if(isSoundOn)
            {
                if(effect.equals("pick"))
                {
                    sp.playPickup();
                } else if(effect.equals("exp"))
                {
                    sp.playExplosion();
                } else if(effect.equals("hiting"))
                {
                    sp.playMissionComplete();
                } else if(effect.equals("bg"))
                {
                    sp.playBg();
                }
            }
        } catch(Exception irre)
        {
            System.out.println("sfsf " + irre);
        }
    }
}

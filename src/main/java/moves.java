/**
 * Move codes run from 100 to 127 without gaps, and implementing classes use them unqualified.
 */
interface moves {
    public static final short StandF = 100; //standing front
    public static final short StandB = 101; //standing back
    public static final short FallF = 102; //fall front
    public static final short FallB = 103; //fall back
    public static final short RunF = 104; //run front
    public static final short RunB = 105; //run back
    public static final short ClimbU = 106; // has rope & can climb up
    public static final short ClimbD = 107; // has rope & can climb down
    public static final short ClimbUs = 108; // climb up
    public static final short ClimbDs = 109; // climb down
    /**
     * DieF has no back pair, so front codes are even before it and odd after it. Direction cannot
     * be read from parity.
     */
    public static final short DieF = 110; // die
    public static final short HJumpF = 111; // high jump
    public static final short HJumpB = 112; // high jump
    public static final short LJumpF = 113; // long jump
    public static final short LJumpB = 114; // long jump
    public static final short SitF = 115; // sitting sesha
    public static final short SitB = 116; // sitting sesha
    public static final short FireF = 117;
    public static final short FireB = 118;
    public static final short JaduF = 119;
    public static final short JaduB = 120;
    public static final short HitF = 121;
    public static final short HitB = 122;
    public static final short  swordF = 123;
    public static final short swordB = 124;
    public static final short ClimbU1 = 125; // has rope & can climb up (not moving)
    public static final short ClimbD1 = 126; // has rope & can climb down (not moving)
    /**
     * This is the highest code and marks a player with no move.
     */
    public static final short no = 127; // player is nothing
}

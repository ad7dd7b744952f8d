/*
 * Moves an actor through a state machine. update(Game) reads motion and applies that state's
 * change for one tick to x, y, speed and the frame counter motionFr. It may switch motion when a
 * sequence ends, and it resizes the collision box bound to fit the pose. It then clamps the
 * position to the playable area. The speed constructor and update() serve a simpler mover that
 * only slides x by speed. Here motion is set only to FallF at construction, and to a stand or fall
 * state when a sequence ends.
 */
import java.util.Random;

class Actor implements moves {

	int x, y;
	int minc = 0;
	int maxc = 10;
	Random random;
	/**
	 * Starts as StandF for the speed constructor; the no-argument constructor replaces it with
	 * FallF, so the first update(Game) calls move the actor down 11 pixels each.
	 */
	short motion = StandF;
	byte motionFr;
	byte speed = 0;
	/**
	 * Vertical step of the latest tick: 11 while falling, -5 or 5 while climbing, and 0 after an
	 * attack or when y is clamped.
	 */
	byte speedy = 0;
	boolean accl = false;
	boolean mov = false;
	Rect bound;
	/**
	 * Step counter of the high jump, from 0 to 11; it returns to 0 when the jump lands.
	 */
	byte jt = 0;
	/**
	 * Milliseconds from System.currentTimeMillis(), set at the top of the high jump and at the
	 * start of FireF; FireF compares against it to hold its frame for 300 ms.
	 */
	long lag = 0L;

	public Actor(int x, int y, byte speed) {
		this.x = x;
		this.y = y;
		this.speed = speed;
		bound = new Rect(x, y, 20, 20);
	}

	/**
	 * Shifts x by the signed speed, so a negative speed goes left, counts calls in maxc and moves
	 * bound along; unlike update(Game) it applies no clamping.
	 */
	public void update() {
		x += speed;
		maxc++;
		bound.x = x;
		bound.y = y;
	}

	/**
	 * x and y stay 0 here, so bound is a 22 by 44 box at the origin until the first update(Game)
	 * moves it.
	 */
	public Actor() {
		random = new Random();
		bound = new Rect(x, y, 22, 44);
		motion = FallF;
	}

	/**
	 * In most states bound is a 23 by 23 box 45 pixels below y, while the climb and jump states
	 * use taller boxes that start above y.
	 */
	public void update(Game game) {
		switch (motion) {
		case StandF:
		case StandB:
		case no:
			// standing still; a speed of +-8 is kept
			if (speed != -8 && speed != 8)
				speed = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			break;
		// Falling moves down 11 pixels per tick and takes 5 off speed, floored at 0: a speed of 12
		// becomes 7, then 2, then 0.
		case FallF:
			y += 11;
			speed -= 5;
			speedy = 11;
			if (speed < 0)
				speed = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 20;
			bound.h = 10;
			break;
		case FallB:
			y += 11;
			speed -= 5;
			speedy = 11;
			if (speed < 0)
				speed = 0;

			bound.x = x;
			bound.y = y + 45;
			bound.w = 20;
			bound.h = 10;
			break;
		case RunF:
			// A speed of exactly -8 or 8 stays on the actor but is not applied to x; motionFr then
			// cycles 0, 1, 2 for the run frames.
			if (speed != -8 && speed != 8)
				x += speed;
			motionFr++;
			if (motionFr > 2) {
				motionFr = 0;
			}
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			break;
		case RunB:
			if (speed != -8 && speed != 8)
				x += speed;
			motionFr++;
			if (motionFr > 2) {
				motionFr = 0;
			}
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			break;
		// Climbing moves 5 pixels per tick with no horizontal speed and toggles motionFr between 0
		// and 1; the box widens to 30 by 50, starting 5 pixels left of the actor and 10 above it.
		case ClimbU:
			// go up
			y -= 5;
			speedy = -5;
			speed = 0;
			motionFr++;
			if (motionFr > 1) {
				motionFr = 0;
			}
			bound.x = x - 5;
			bound.y = y - 10;
			bound.w = 30;
			bound.h = 50;
			break;
		case ClimbD:
			// go down
			speedy = 5;
			y += 5;
			speed = 0;
			motionFr++;
			if (motionFr > 1) {
				motionFr = 0;
			}
			bound.x = x - 5;
			bound.y = y - 10;
			bound.w = 30;
			bound.h = 50;
			break;
		case ClimbUs:
			speed = 0;
			bound.x = x - 5;
			bound.y = y - 10;
			bound.w = 30;
			bound.h = 50;
			break;
		case ClimbDs:
			speed = 0;
			bound.x = x - 5;
			bound.y = y - 10;
			bound.w = 30;
			bound.h = 50;
			break;
		// The high jump takes one jt step per tick over 12 ticks, moving y by -15, -10, -5, -2,
		// -2, -1, +1, +2, +2, +5, +10, +18, a rise of 35 and a fall of 38. It then returns to
		// StandF with jt back at 0. jt 3 matches none of the range tests, so it keeps the motionFr
		// of 0 left by the earlier steps.
		case HJumpF:
			// jump: rise, hang, fall over jt steps
			if (jt < 3)
				motionFr = 0;
			else if (jt > 3 && jt < 8)
				motionFr = 1;
			else if (jt > 7)
				motionFr = 2;
			switch (motionFr)
			{
			case 0:
				switch (jt) {
				case 0:
					y -= 15;
					jt++;
					break;
				case 1:
					y -= 10;
					jt++;
					break;
				case 2:
					y -= 5;
					jt++;
					break;
				case 3:
					y -= 2;
					jt++;
					motionFr = 1;
					break;
				}

				break;
			case 1:
				switch (jt) {
				case 4:
					y -= 2;
					jt++;
					break;
				case 5:
					y -= 1;
					jt++;
					lag = System.currentTimeMillis();
					break;
				case 6:
					y += 1;
					jt++;
					break;
				case 7:
					y += 2;
					jt++;
					motionFr = 2;
					break;
				}
				break;
			case 2:
				switch (jt) {
				case 8:
					y += 2;
					jt++;
					break;
				case 9:
					y += 5;
					jt++;
					break;
				case 10:
					y += 10;
					jt++;
					break;
				case 11:
					y += 18;

					motionFr = 0;
					motion = StandF;
					jt = 0;
					break;
				}

				break;

			}
			bound.x = x;
			bound.y = y - 10;
			bound.w = 20;
			bound.h = 47;
			break;

		// Same twelve steps as HJumpF, ending in StandB instead; neither high jump changes x.
		case HJumpB:
			// jump
			if (jt < 3)
				motionFr = 0;
			else if (jt > 3 && jt < 8)
				motionFr = 1;
			else if (jt > 7)
				motionFr = 2;
			switch (motionFr)
			{
			case 0:
				switch (jt) {
				case 0:
					y -= 15;
					jt++;
					break;
				case 1:
					y -= 10;
					jt++;
					break;
				case 2:
					y -= 5;
					jt++;
					break;
				case 3:
					y -= 2;
					jt++;
					motionFr = 1;
					break;
				}

				break;
			case 1:
				switch (jt) {
				case 4:
					y -= 2;
					jt++;
					break;
				case 5:
					y -= 1;
					jt++;
					break;
				case 6:
					y += 1;
					jt++;
					break;
				case 7:
					y += 2;
					jt++;
					motionFr = 2;
					break;
				}
				break;
			case 2:
				switch (jt) {
				case 8:
					y += 2;
					jt++;
					break;
				case 9:
					y += 5;
					jt++;
					break;
				case 10:
					y += 10;
					jt++;
					break;
				case 11:
					y += 18;
					jt++;
					motionFr = 0;
					motion = StandB;
					jt = 0;
					break;
				}

				break;

			}
			bound.x = x;
			bound.y = y - 10;
			bound.w = 20;
			bound.h = 47;
			break;

		// Starting from motionFr 0, this jump lasts seven ticks. x gains 10 each tick, 70 in all,
		// while y changes by 0, -10, -8, -6, +6, +6, +12, which sums to 0. After that motion
		// becomes FallF.
		case LJumpF:
			// jump stone right
			switch (motionFr)
			{
			case 1:
				y -= 10;
				break;
			case 2:
				y -= 8;
				break;
			case 3:
				y -= 6;
				break;
			case 4:
				y += 6;
				break;
			case 5:
				y += 6;
				break;
			case 6:
				y += 12;
				break;
			}
			x += 10;

			bound.x = x;
			bound.y = y;
			bound.w = 20;
			bound.h = 50;

			motionFr++;
			if (motionFr > 6) {
				motionFr = 0;
				motion = FallF;
			}
			break;
		// Mirror of LJumpF: x loses 10 per tick and the jump hands over to FallB.
		case LJumpB:
			// jump stone left
			switch (motionFr)
			{
			case 1:
				y -= 10;
				break;
			case 2:
				y -= 8;
				break;
			case 3:
				y -= 6;
				break;
			case 4:
				y += 6;
				break;
			case 5:
				y += 6;
				break;
			case 6:
				y += 12;
				break;
			}
			x -= 10;

			bound.x = x;
			bound.y = y;
			bound.w = 20;
			bound.h = 50;

			motionFr++;
			if (motionFr > 6) {
				motionFr = 0;
				motion = FallB;
			}
			break;
		// motionFr rises to 1 and stays there while sitting; as in the stand states, speed is
		// cleared unless it is exactly -8 or 8.
		case SitF:
			if (speed != -8 && speed != 8) {
				speed = 0;
			}

			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 1)
				motionFr = 1;
			break;
		case SitB:
			if (speed != -8 && speed != 8) {
				speed = 0;
			}
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 1)
				motionFr = 1;

			break;
		// On the first tick, with motionFr at 0, the time is stored and motionFr becomes 1. Once
		// 300 ms have passed, each tick adds one, so the frame reaches 2, then 3, which resets it
		// to 1 and returns the actor to StandF.
		case FireF:

			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			if (motionFr == 0) {
				lag = System.currentTimeMillis();
				motionFr++;
			}
			if (System.currentTimeMillis() - lag >= 300)
				motionFr++;
			if (motionFr > 2) {
				motionFr = 1;
				motion = StandF;
			}
			break;
		// Unlike FireF there is no timer here: motionFr advances every tick and the state ends
		// once it passes 2.
		case FireB:
			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 2) {
				motionFr = 1;
				motion = StandB;
			}
			break;
		// Runs until motionFr passes 5, while JaduB below ends after it passes 3.
		case JaduF:
			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 5) {
				motionFr = 1;
				motion = StandF;
			}
			break;
		case JaduB:
			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 3) {
				motionFr = 1;
				motion = StandB;
			}
			break;
		case HitF:
			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 3) {
				motionFr = 1;
				motion = StandF;
			}
			break;
		case HitB:
			speed = 0;
			speedy = 0;
			bound.x = x;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 3) {
				motionFr = 1;
				motion = StandB;
			}
			break;
		// The attack box is pushed 10 pixels toward the facing side, right for swordF and left for
		// swordB.
		case swordF:
			speed = 0;
			speedy = 0;
			bound.x = x + 10;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 4) {
				motionFr = 1;
				motion = StandF;
			}
			break;
		case swordB:
			speed = 0;
			speedy = 0;
			bound.x = x - 10;
			bound.y = y + 45;
			bound.w = 23;
			bound.h = 23;
			motionFr++;
			if (motionFr > 4) {
				motionFr = 1;
				motion = StandB;
			}
			break;
		// Both one-way climb states count motionFr up to 5 and then stand, facing forward after
		// ClimbU1 and back after ClimbD1.
		case ClimbU1:
			bound.x = x - 5;
			bound.y = y;
			bound.w = 20;
			bound.h = 25;
			motionFr++;
			if (motionFr > 5) {
				motionFr = 0;
				motion = StandF;
			}
			break;
		case ClimbD1:
			bound.x = x - 5;
			bound.y = y + 45;
			bound.w = 10;
			bound.h = 50;
			motionFr++;
			if (motionFr > 5) {
				motionFr = 0;
				motion = StandB;
			}
			break;
		}
		// keep the actor inside the playable area
		if (x < 6 * 22) {
			// Positions are in pixels of 22-pixel tiles: x is held between 132 and 1936, and
			// reaching either edge also zeroes speed.
			x = 6 * 22;
			speed = 0;
		} else if (x > 88 * 22) {
			x = 88 * 22;
			speed = 0;
		}
		// y is held between 154 and 392; reaching either edge zeroes both speed and speedy.
		if (y < (5 * 22 + 44)) {
			y = 5 * 22 + 44;
			speed = 0;
			speedy = 0;
		} else if (y > (17 * 22 + 18)) {
			y = 17 * 22 + 18;
			speed = 0;
			speedy = 0;
		}
	}
}

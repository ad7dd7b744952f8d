/*
 * Models enemies and their projectiles, chosen by a numeric id. The constructor sets each id's
 * collision box, frame range, health and patrol limits. update() advances the animation frame and
 * moves the enemy one tick. Patrolling ids move between limits stored in 22-pixel tiles and may
 * reverse at random at an edge. Ids 313 to 318 take pixel coordinates and fly 15 pixels per tick
 * until they pass maxH, which sets Die. Once Die is set, update() no longer moves anything.
 */
import java.util.Random;

class Enemy implements name, motion {

	int x, y;
	short id;
	int row, col;
	int totRow = 22;
	int totCol = 90;
	int fr = 1, maxFr, minFr;
	Rect bound;
	Actor aikia;
	/**
	 * 401 matches no movement case, so such enemies stay put; 404 to 408 select a move in
	 * update().
	 */
	short movement = 401;
	int minH, maxH;
	int minV, maxV;
	Random random;
	short health;
	boolean Die;
	Random xalaRan = new Random();
	boolean xalaCloseCombat;

	public Enemy(short id, int row, int col) {
		this.id = id;
		this.row = row;
		this.col = col;
		// Id 301 bobs vertically: minV is the spawn row and maxV is two rows higher, so it travels
		// between y = row*22 and 44 pixels above that.
		if (id == 301) {
			bound = new Rect(col * 22, row * 22, 27, 62);
			maxFr = 3;
			minFr = 1;
			minV = row;
			maxV = row - 2;
			movement = 405;
			health = 30;
		} else if (id == 302) {
			bound = new Rect(col * 22 - 44, row * 22, 22, 44);
			maxFr = 5;
		} else if (id == 303) {
			bound = new Rect(col * 22, row * 22, 22, 44);
			minFr = 1;
			maxFr = 1;
			minH = col;
			maxH = col + 8;
			movement = 407;
			health = 60;
			// left to right right to left
		} else if (id == 304) {
			bound = new Rect(col * 22, row * 22, 23, 45);
			maxFr = 2;
			minFr = 1;
			health = 45;
		} else if (id == 305) {
			bound = new Rect(col * 22, row * 22, 23, 45);
			maxFr = 2;
			minFr = 1;
			health = 45;
		} else if (id == 306) {
			minH = col;
			maxH = col + 5;
			movement = 407;
			bound = new Rect(col * 22, row * 22, 15, 74);
			maxFr = 3;
			minFr = 1;
			health = 60;
		} else if (id == 308) {
			minH = col;
			maxH = col + 15;
			movement = 407;
			bound = new Rect(col * 22, row * 22, 30, 74);
			maxFr = 3;
			minFr = 1;
			health = 90;

		} else if (id == 307) {
			minH = col;
			maxH = col + 15;
			bound = new Rect(col * 22 - 22, row * 22, 44, 74);
			maxFr = 1;
			minFr = 1;
			minV = row + 3;
			health = 150;
		} else if (id == 309) {
			minH = col;
			maxH = col + 5;
			movement = 407;
			bound = new Rect(col * 22, row * 22, 23, 67);
			maxFr = 1;
			minFr = 1;
			health = 60;
		} else if (id == 310 || id == 311 || id == 312) {
			bound = new Rect(col * 22, row * 22 - 40, 27, 70);
			minH = col;
			maxH = col + 5;
			maxFr = 2;
			minFr = 1;
			movement = 407;
			health = 10;
		}
		x = col * 22;
		y = row * 22;

		// projectiles: row and col carry pixel coordinates
		if (id == 313) {
			// The limit is 160 pixels left of the start: launched at x 500, it dies once x drops
			// below 340.
			maxH = row - 160;
			x = row;
			y = col;
			bound = new Rect(row, col + 30, 30, 30);
		} else if (id == 314) {
			// 314 flies right and dies once it is more than 160 pixels right of its start.
			maxH = row + 160;
			x = row;
			y = col;
			bound = new Rect(row, col + 20, 30, 30);
		}

		else if (id == 315) {
			bound = new Rect(row, col, 10, 10);
			// 315 travels up, so its limit is 60 pixels above its starting y.
			maxH = col - 60;
			x = row;
			y = col;
		}

		else if (id == 316) {
			bound = new Rect(row, col + 30, 30, 30);
			maxH = row - 160;
			x = row;
			y = col;
		}

		else if (id == 317) {
			bound = new Rect(row, col + 30, 30, 30);
			maxH = row - 160;
			x = row;
			y = col;
			maxFr = 10;
			minFr = 1;
		} else if (id == 318) {
			bound = new Rect(row, col + 30, 30, 30);
			maxH = row + 160;
			x = row;
			y = col;
		}
		// random is read only by the patrol cases 404 to 407, which are reachable only when
		// movement was changed from 401.
		if (movement != 401)
			random = new Random();
	}

	public final void update() {
		if (id == 301 || id == 302 || id == 303 || id == 304
				|| id == 309 || id == 305 || id == 306 || id == 308 || id == 307
				|| id == 317) {
			// cycle animation frames between minFr and maxFr
			fr++;
			// nextInt() >>> 1 clears the sign bit, so % 5 gives 0 to 4; for any of the four
			// nonzero results, fr skips an extra step.
			if (id == 307 && xalaCloseCombat) {
				if (fr == 2) {
					if (((xalaRan.nextInt()) >>> 1) % 5 != 0)
						fr++;
				}
			}
			if (fr > maxFr)
				fr = minFr;
		}
		if (!Die) {
			if (id == 313 || id == 317 || id == 316) {
				// bound moves by the same 15 pixels as x, so it keeps the offset set in the
				// constructor.
				x -= 15;
				bound.x -= 15;
				if (x < maxH)
					Die = true;
			} else if (id == 315) {
				y -= 15;
				bound.y -= 15;
				if (y < maxH)
					Die = true;
			} else if (id == 314 || id == 318) {
				x += 15;
				bound.x += 15;
				if (x > maxH)
					Die = true;
			}
			switch (movement) {
			case 404:
				// move down
				y += 5;
				// Past the limit the position is clamped; (nextInt() >>> 1) % 10 < 5 reverses half
				// the time, and otherwise the enemy stays at the edge and tries again next tick.
				if (y > minV * 22) {
					y = minV * 22;
					if ((((random.nextInt()) >>> 1) % 10) < 5)
						movement = 405;

				}
				bound.y = y;
				break;
			case 405:
				// move up
				y -= 5;
				if (y < maxV * 22) {
					y = maxV * 22;
					if ((((random.nextInt()) >>> 1) % 10) < 5)
						movement = 404;
				}
				bound.y = y;
				break;
			case 406:
				// move left
				if (id == 308)
					x -= 10;
				else
					x -= 5;
				if (x < minH * 22) {
					x = minH * 22;
					// Horizontal patrols reverse at an edge only three times in ten.
					if ((((random.nextInt()) >>> 1) % 10) < 3)
						movement = 407;

				}
				bound.x = x;
				break;
			case 407:
				// move right
				if (id == 308)
					x += 10;
				else
					x += 5;
				if (x > maxH * 22) {
					x = maxH * 22;
					if ((((random.nextInt()) >>> 1) % 10) < 3)
						movement = 406;

				}
				bound.x = x;
				break;
			case 408:
				// move left
				x -= 5;
				bound.x = x;
				break;
			default:
				break;

			}
		}

	}

}

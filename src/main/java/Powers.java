/**
 * Holds a pickup placed on the tile grid and keyed by a character. The constructor turns row and
 * col into pixels using 22-pixel tiles and builds the pickup's collision box. update() steps its
 * animation frame. Characters with no branch keep bound null.
 */
class Powers {
	int totRow = 16;
	int totCol = 90;
	char id;
	int row, col;
	int fr = 1, maxFr;
	Rect bound;

	public Powers(char id, int row, int col) {
		this.id = id;
		this.row = row;
		this.col = col;
		// '>' gets a full 22-pixel box one tile below its cell; the others get a 16-pixel box
		// inset 4 pixels, so col 3, row 2 gives x 70 and y 48.
		if (id == '>') {
			bound = new Rect(col * 22, row * 22 + 22, 22, 22);
		} else if (id == 's') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == 'j') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == 'f') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == 'i') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == '{') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		}
		if (id == '?') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == '}') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == '=') {
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == '+') {
			maxFr = 3;
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		} else if (id == '(') {
			maxFr = 10;
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		}
		if (id == '^') {
			maxFr = 3;
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		}
		if (id == '#') {
			maxFr = 2;
			bound = new Rect(col * 22 + 4, row * 22 + 4, 16, 16);
		}

	}

	public void update(){
		// advance the animation frame, wrapping back to 1
		fr++;
		// With maxFr left at 0, fr goes to 2 and straight back to 1, so pickups without frames
		// stay on frame 1.
		if (fr > maxFr)
			fr = 1;
	}
}

/**
 * A rectangle in pixels; the callers move and resize it in place.
 */
class Rect {

    int x, y, w, h;

    public Rect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /**
     * True when the two rectangles share area; rectangles that only touch at an edge do not.
     */
    public boolean Overlap(Rect r) {
        return x < r.x + r.w && r.x < x + w && y < r.y + r.h && r.y < y + h;
    }
}

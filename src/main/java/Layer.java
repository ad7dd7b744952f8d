/**
 * One strip of the scrolling background; Game draws back1.png at its position.
 */
class Layer {

    int x, y;

    public Layer(int x, int y, int width, int height, int gap) {
        this.x = x;
        this.y = y;
    }
}

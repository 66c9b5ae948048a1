package app.animation;

/**
 * Pair of float values for width and height.
 */
public final class SizeF {

    public float width;
    public float height;

    /**
     * With no arguments the size defaults to 1 x 1, not zero.
     */
    public SizeF() {
        this(1.0f, 1.0f);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

/*
 * Squares x*y+c in int arithmetic, so large inputs wrap silently.
 */
package app.math;

public final class LinearSquare {

    public static int squareOfLinear(int x, int y, int c) {
        int t = x * y + c;
        return t * t;
    }
}

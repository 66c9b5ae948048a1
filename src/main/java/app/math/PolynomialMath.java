/*
 * Computes (x*y+c1) squared, times c2, plus c3, in wrapping int arithmetic, and writes three
 * booleans to a composer in order a, b, c.
 */
package app.math;

import h0.v_2;

public final class PolynomialMath {

    public static int scaledSquareOffset(int x, int y, int c1, int c2, int c3) {
        int t = x * y + c1;
        int sq = t * t;
        return sq * c2 + c3;
    }

    public static void writeFlags(v_2 composer, boolean a, boolean b, boolean c) {
        composer.W(a);
        composer.W(b);
        composer.W(c);
    }
}

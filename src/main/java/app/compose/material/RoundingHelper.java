/*
 * Rounds (a + b) * c to the nearest int; for example 1, 0.5 and 3 give 4.5, which rounds to 5.
 */
package app.compose.material;

public final class RoundingHelper {
    public static int roundProduct(float a, float b, float c) {
        return Math.round((a + b) * c);
    }
}

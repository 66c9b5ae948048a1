/*
 * Integer hash helpers that scramble an object's hash code.
 */
package app.feed.ui;

public final class HashUtils {
    public static final int DEFAULT_SEED = 0;

    // MurmurHash3 32-bit mixing step
    public static int mix(int value) {
        return Integer.rotateLeft(-862048943 * value, 15) * 461845907;
    }

    /**
     * Null maps to 0 and mix(0) is 0, so hashOf(null) returns 0.
     */
    public static int hashOf(Object value) {
        return HashUtils.mix(value == null ? 0 : value.hashCode());
    }
}

/*
 * Adds a value's hashCode to initial and multiplies by seed, wrapping on int overflow.
 */
package app.hash;

import model.HashableValue;

public final class HashCombiner {

    public static int combine(HashableValue value, int initial, int seed) {
        // With hashCode 7, initial 3 and seed 31, this gives (3 + 7) * 31 = 310.
        return (initial + value.hashCode()) * seed;
    }

}

/*
 * Returns (items.hashCode() + seed) * factor, with int overflow wrapping. For example, hash 10,
 * seed 3 and factor 31 give 403.
 */
package app.tiles;

import kotlinx.collections.immutable.ImmutableList;

public final class HashCombiner {
    public static int combineHash(ImmutableList items, int seed, int factor) {
        int hash = items.hashCode() + seed;
        int combined = hash * factor;
        return combined;
    }
}

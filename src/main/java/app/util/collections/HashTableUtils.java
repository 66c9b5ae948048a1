/*
 * Helpers for a hash table kept in arrays. A bucket table holds 1-based entry indices, with 0
 * marking an empty bucket. In each int of the entries array, the bits inside the mask link to the
 * next entry and the bits outside it hold the upper hash bits. The table's element type is byte,
 * short or int depending on capacity, and readTable and writeTable hide that choice from
 * findIndex.
 */
package app.util.collections;

import app.feed.ui.HashUtils;

import formatting.FormatUtils;

import equality.EqualityUtils;

public final class HashTableUtils {
    public static final int DEFAULT_CAPACITY = 0;

    public static Object newArrayOfCapacity(int capacity) {
        // Rejects 1, 100 (not a power of two) and anything above 2^30; 512 passes and yields a
        // short array.
        if (capacity < 2 || capacity > 1073741824 || Integer.highestOneBit(capacity) != capacity) {
            throw new IllegalArgumentException(FormatUtils.format(capacity, "must be power of 2 between 2^1 and 2^30: "));
        }
        // narrowest element type that can hold indices up to the capacity
        if (capacity <= 256) {
            return new byte[capacity];
        }
        if (capacity <= 65536) {
            return new short[capacity];
        }
        return new int[capacity];
    }

    /**
     * With mask 7, mergeBits(0x2D, 6, 7) keeps 0x28 from value and takes 6 from bits, giving 0x2E.
     */
    public static int mergeBits(int value, int bits, int mask) {
        return (bits & mask) | (value & (~mask));
    }

    /**
     * Unlinks the entry matching the key (and value, if values are given) from its bucket chain.
     * Returns the entry's index, or -1 if there is none.
     */
    public static int findIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashUtils.hash(key);
        // Low hash bits pick the bucket and high bits must match the entry's stored prefix before
        // equals runs; with mask 7 and hash 0x2B, the bucket is 3 and the prefix is 0x28.
        int bucket = hash & mask;
        int next = readTable(bucket, table);
        if (next == 0) {
            return -1;
        }
        int hashMask = ~mask;
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            // Links are one more than the array index so that 0 can mean none; this decrement
            // turns a link into an index.
            next--;
            int entry = entries[next];
            if ((entry & hashMask) == hashPrefix && EqualityUtils.equal(key, keys[next]) && (values == null || EqualityUtils.equal(value, values[next]))) {
                int successor = entry & mask;
                // A match at the chain head is unlinked by pointing the bucket at its successor;
                // otherwise the previous entry's link bits are replaced and its hash bits kept.
                if (previous == -1) {
                    writeTable(bucket, successor, table);
                    return next;
                }
                entries[previous] = mergeBits(entries[previous], successor, mask);
                return next;
            }
            int following = entry & mask;
            if (following == 0) {
                return -1;
            }
            previous = next;
            next = following;
        }
    }

    /**
     * Byte and short reads are masked to unsigned, so a stored 200 reads back as 200 rather than
     * -56.
     */
    public static int readTable(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static void writeTable(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}

/*
 * Argument checks for map entries and counts, each throwing with a message that names the
 * offending key, value or count.
 */
package app.util.collections;

import strings.StringFormatter;

import lenient.LenientFormatter;

public final class MapEntryChecks {
    public static final int ZERO = 0;

    public static void checkNotNullEntry(Object key, Object value) {
        // The key is checked first, so an entry with both parts null reports the key.
        if (key == null) {
            throw new NullPointerException(LenientFormatter.format(value, "null key in entry: null="));
        }
        if (value == null) {
            throw new NullPointerException(StringFormatter.concat(key, "null value in entry: ", "=null"));
        }
    }

    public static void checkNonNegative(int value, String name) {
        // Zero passes; only values below zero throw.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}

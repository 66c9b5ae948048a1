/*
 * Adds four strings to a HashSet; a string that repeats another or is already in the set adds
 * nothing.
 */
package app.collections;

import java.util.HashSet;

public final class StringSetUtils {
    public static void addAll(HashSet set, String str, String str2, String str3, String str4) {
        set.add(str);
        set.add(str2);
        set.add(str3);
        set.add(str4);
    }
}

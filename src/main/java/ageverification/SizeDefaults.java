/*
 * Holds a single int constant, DEFAULT_SIZE, whose value is zero.
 */
package ageverification;

public final class SizeDefaults {
    public static final int DEFAULT_SIZE = 0;
}

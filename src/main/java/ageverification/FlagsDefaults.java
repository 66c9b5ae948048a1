/*
 * Holds a single int constant, DEFAULT_FLAGS, whose value is zero.
 */
package ageverification;

public final class FlagsDefaults {
    public static final int DEFAULT_FLAGS = 0;
}

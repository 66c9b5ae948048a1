/*
 * Holds a single public int constant, DEFAULT_VALUE, set to 0.
 */
package app.feedback;

public final class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}

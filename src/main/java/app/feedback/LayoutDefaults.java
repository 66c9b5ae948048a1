/*
 * Holds one public int constant, DEFAULT_VALUE, equal to 0.
 */
package app.feedback;

public final class LayoutDefaults {
    public static final int DEFAULT_VALUE = 0;
}

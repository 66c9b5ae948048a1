/*
 * Holds a single int constant, defaultValue, which is zero.
 */
package app.ui.hilt;

public final class DefaultConstants {
    public static final int defaultValue = 0;
}

/*
 * Holds two int constants, defaultCode and defaultMask, both zero.
 */
package app.ui.hilt;

public final class StateConstants {
    public static final int defaultCode = 0;
    public static final int defaultMask = 0;
}

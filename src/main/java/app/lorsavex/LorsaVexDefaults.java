/*
 * Holds a single int constant, value, set to zero.
 */
package app.lorsavex;

public final class LorsaVexDefaults {

    public static final int value = 0;
}

/*
 * Holds a single integer constant, DEFAULT_VALUE, whose value is zero.
 */
package app.mivivia;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds a single integer constant, FLAG_NONE, whose value is zero.
 */
package app.mivivia;

public final class Flags {
    public static final int FLAG_NONE = 0;
}

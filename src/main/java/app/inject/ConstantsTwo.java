/*
 * Holds two int constants, first and second, both zero.
 */
package app.inject;

public final class ConstantsTwo {
    public static final int first = 0;

    public static final int second = 0;
}

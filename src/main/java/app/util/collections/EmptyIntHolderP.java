/*
 * Holds one compile-time constant, ZERO, whose value is 0.
 */
package app.util.collections;

public final class EmptyIntHolderP {
    public static final int ZERO = 0;
}

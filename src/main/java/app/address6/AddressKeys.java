/*
 * Holds only defaultIndex, a compile-time int constant equal to zero.
 */
package app.address6;

public final class AddressKeys {
    public static final int defaultIndex = 0;
}

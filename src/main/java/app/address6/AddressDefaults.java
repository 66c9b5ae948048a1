/*
 * Holds a single constant, defaultIndex, whose value is zero.
 */
package app.address6;

public final class AddressDefaults {
    public static final int defaultIndex = 0;
}

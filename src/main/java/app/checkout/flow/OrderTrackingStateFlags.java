/*
 * Holds a single int constant, DEFAULT, set to 0.
 */
package app.checkout.flow;

public final class OrderTrackingStateFlags {
    public static final int DEFAULT = 0;
}

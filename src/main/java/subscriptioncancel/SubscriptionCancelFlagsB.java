/*
 * Holds a single int constant, DEFAULT, set to zero.
 */
package subscriptioncancel;

public final class SubscriptionCancelFlagsB {
    public static final int DEFAULT = 0;
}

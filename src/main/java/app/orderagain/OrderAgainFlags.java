/*
 * Declares one int constant, FLAG_DEFAULT, set to zero.
 */
package app.orderagain;

public final class OrderAgainFlags {
    public static final int FLAG_DEFAULT = 0;
}

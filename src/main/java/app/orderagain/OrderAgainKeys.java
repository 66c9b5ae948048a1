/*
 * Declares one int constant, KEY_DEFAULT, set to zero.
 */
package app.orderagain;

public final class OrderAgainKeys {
    public static final int KEY_DEFAULT = 0;
}

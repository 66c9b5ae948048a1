/*
 * Holds a single shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.voucher2;

public final class SheetConstants {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds one integer constant, DEFAULT_FLAGS, fixed at zero.
 */
package app.cart.di;

public final class CartFlagDefaults {
    public static final int DEFAULT_FLAGS = 0;
}

/*
 * Holds one shared constant, a default index of zero.
 */
package app.cart.view;

public final class CollectionDetailConstants {
    public static final int DEFAULT_INDEX = 0;
}

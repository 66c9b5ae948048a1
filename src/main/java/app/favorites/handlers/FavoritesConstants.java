/*
 * Holds a zero NONE constant and a static names array that starts null.
 */
package app.favorites.handlers;

public final class FavoritesConstants {
    public static final int NONE = 0;
    public static String[] names;
}

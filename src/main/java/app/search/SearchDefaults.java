package app.search;

/**
 * Holds DEFAULT_MODE, a compile-time integer constant equal to 0.
 */
public final class SearchDefaults {

    public static final int DEFAULT_MODE = 0;

}

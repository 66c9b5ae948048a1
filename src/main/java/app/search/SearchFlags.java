package app.search;

/**
 * Holds DEFAULT_VALUE, an integer constant of 0, and nothing else.
 */
public final class SearchFlags {

    public static final int DEFAULT_VALUE = 0;

}

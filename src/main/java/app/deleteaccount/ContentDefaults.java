/*
 * Holds a single integer constant fixed at zero.
 */
package app.deleteaccount;

public final class ContentDefaults {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds one public integer constant, defaultValue, set to zero.
 */
package app.category.detail;

public final class ScrollBarDefaults {
    public static final int defaultValue = 0;
}

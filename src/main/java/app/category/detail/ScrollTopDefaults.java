/*
 * Holds one public integer constant, defaultValue, set to zero.
 */
package app.category.detail;

public final class ScrollTopDefaults {
    public static final int defaultValue = 0;
}

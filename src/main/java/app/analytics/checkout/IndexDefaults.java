/*
 * Holds a single integer constant, DEFAULT, set to zero.
 */
package app.analytics.checkout;

public final class IndexDefaults {
    public static final int DEFAULT = 0;
}

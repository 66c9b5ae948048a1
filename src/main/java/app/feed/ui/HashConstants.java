/*
 * Holds a single shared integer constant whose value is 0.
 */
package app.feed.ui;

public final class HashConstants {
    public static final int DEFAULT = 0;
}

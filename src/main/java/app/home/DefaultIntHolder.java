/*
 * Holds a single public int constant whose value is zero.
 */
package app.home;

public final class DefaultIntHolder {
    public static final int DEFAULT_INT = 0;
}

/*
 * Holds one more public int constant, also equal to zero.
 */
package app.home;

public final class DefaultIntHolderAlt {

    public static final int DEFAULT_INT_ALT = 0;
}

/*
 * Holds one integer constant, DEFAULT_VALUE, equal to zero.
 */
package address.refinement.presentation;

public final class ScreenConstants {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds one shared integer constant, a default flag value of zero.
 */
package app.address.confirmoutdoor;

public final class ConfirmOutdoorFlagsG {
    public static final int DEFAULT_FLAGS = 0;
}

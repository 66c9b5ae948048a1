/*
 * Holds one shared integer constant, likewise a default flag of zero.
 */
package app.address.confirmoutdoor;

public final class ConfirmOutdoorFlagsH {
    public static final int DEFAULT_FLAGS = 0;
}

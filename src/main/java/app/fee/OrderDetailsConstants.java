/*
 * Holds one integer constant, STABILITY, whose value is zero.
 */
package app.fee;

public final class OrderDetailsConstants {
    public static final int STABILITY = 0;
}

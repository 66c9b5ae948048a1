/*
 * Holds one int constant, NO_FLAGS, whose value is zero.
 */
package app.map2;

public final class ActivityFlags {

  public static final int NO_FLAGS = 0;
}

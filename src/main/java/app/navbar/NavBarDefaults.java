/*
 * Holds the default tab index, zero, as a compile-time constant.
 */
package app.navbar;

public final class NavBarDefaults {
  public static final int DEFAULT_TAB = 0;
}

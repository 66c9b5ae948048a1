package app.navbar;

/**
* Pure data: no Android imports, no Compose, no runtime dependencies.
*/
public final class NavBarFlags {
  /**
   * Compile-time constant, inlined into callers, so changing it requires recompiling them.
   */
  public static final int HOME_TAB = 0;

  public static final int SETTINGS_TAB = 0;
}

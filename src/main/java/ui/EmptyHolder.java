package ui;

/**
 * Holds only a static method that does nothing.
 */
public final class EmptyHolder {
  /** Does nothing. */
  public static void noop() {
  }
}

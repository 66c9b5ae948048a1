package ui;

/**
 * Holds only a static method that does nothing.
 */
public final class Placeholders {

  /** Does nothing. */
  public static void noop() {
  }

}

package app.view;

public final class ViewConstants {

  /**
   * Zero, so it sets no bits when combined with other flags.
   */
  public static final int DEFAULT_FLAG = 0;
}

package app.story;

/**
* Pure data: no Android imports, no Compose, no runtime dependencies.
*/
public final class StoryConstants {
  /**
   * Compile-time constant, inlined into callers, so changing it requires recompiling them.
   */
  public static final int DEFAULT_PAGE = 0;
}

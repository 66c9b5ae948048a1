package app.logging2;

import kotlin.jvm.functions.Function0;

/** Builds the message logged when closing request context data fails. */
public final class CloseErrorLogger implements Function0<Object> {
  public final PrefixedLogger logger;

  public CloseErrorLogger(final PrefixedLogger logger) {
    this.logger = logger;
  }

  @Override public final Object invoke() {
    // Yields the tag, ": " and this fixed text, with no placeholders.
    return PrefixedLogger.withPrefix(this.logger.tag, "Error closing request context data");
  }
}

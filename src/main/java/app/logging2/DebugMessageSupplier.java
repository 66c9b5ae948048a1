package app.logging2;

import kotlin.jvm.functions.Function0;

/** Supplies a message that includes the value, skipping the work when filtered out. */
public final class DebugMessageSupplier implements Function0<Object> {
  public final PrefixedLogger logger;
  public final String message;
  public final Object value;

  public DebugMessageSupplier(final PrefixedLogger logger, final String message, final Object value) {
    this.logger = logger;
    this.message = message;
    this.value = value;
  }

  @Override public final Object invoke() {
    // The value is passed as a single argument, so only the first {} gets filled. A second
    // placeholder makes formatting throw.
    return PrefixedLogger.formatPrefixed(this.logger.tag, this.message, this.value);
  }
}

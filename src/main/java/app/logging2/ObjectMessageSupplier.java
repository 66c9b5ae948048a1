package app.logging2;

import kotlin.jvm.functions.Function0;

/** Supplies a message that includes the object reference, skipping the work when filtered out. */
public final class ObjectMessageSupplier implements Function0<Object> {
  public final PrefixedLogger logger;
  public final String message;
  public final Object value;

  public ObjectMessageSupplier(final PrefixedLogger logger, final String message, final Object value) {
    this.logger = logger;
    this.message = message;
    this.value = value;
  }

  @Override public final Object invoke() {
    // Only one placeholder can be filled here. Even an array value is wrapped as one argument.
    return PrefixedLogger.formatPrefixed(this.logger.tag, this.message, this.value);
  }
}

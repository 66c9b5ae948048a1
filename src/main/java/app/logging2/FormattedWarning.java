/*
 * PrefixedLogger.warn creates these. invoke sends the stored template and the argument array
 * through formatPrefixed, so the formatting happens when invoke is called, not when warn is.
 */
package app.logging2;

import kotlin.jvm.functions.Function0;

/** Message template plus arguments to fill it in. */
public final class FormattedWarning implements Function0<Object> {
  public final PrefixedLogger logger;
  public final String message;
  public final Object[] args;

  public FormattedWarning(final PrefixedLogger logger, final String message, final Object[] args) {
    this.logger = logger;
    this.message = message;
    this.args = args;
  }

  @Override public final Object invoke() {
    return PrefixedLogger.formatPrefixed(this.logger.tag, this.message, this.args);
  }
}

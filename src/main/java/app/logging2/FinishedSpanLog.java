/*
 * Message function for a finished span. invoke fills the first {} with value and the second with
 * span, then adds the logger's tag in front. For example, tag "T" and value 7 give "T: Finished
 * span (7): " followed by the span's string form.
 */
package app.logging2;

import ye.e_2;

import kotlin.jvm.functions.Function0;

/** Builds the log message for a finished span. */
public final class FinishedSpanLog implements Function0<Object> {
  public final PrefixedLogger logger;
  public final Object value;
  public final e_2 span;

  public FinishedSpanLog(final PrefixedLogger logger, final Object value, final e_2 span) {
    this.logger = logger;
    this.value = value;
    this.span = span;
  }

  @Override public final Object invoke() {
    return PrefixedLogger.formatPrefixed(this.logger.tag, "Finished span ({}): {}", new Object[] { this.value, this.span });
  }
}

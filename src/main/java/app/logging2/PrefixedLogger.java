/*
 * LogSink that adds a tag to messages sent to an Ub.a_2 delegate. warn and debug give the delegate
 * a Function0 that builds the tagged text rather than the text itself.
 */
package app.logging2;

import app.ui.content.StringJoiner;

import java.util.Locale;

/**
 * Wraps an internal logger and prepends a tag to every message.
 */
public final class PrefixedLogger implements LogSink {
  public final Ub.a_2 delegate;
  public final String tag;

  public PrefixedLogger(
      final String tag,
      final Ub.a_2 delegate) {
    this.delegate = delegate;
    this.tag = tag;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final void warn(final String message, final Object... args) {
    delegate.a(Ub.a_2.c_2.WARN, Ub.a_2.d_2.USER, new FormattedWarning(this, message, args), null, false, null);
  }

  /**
   * Takes value before message, the reverse of DebugMessageSupplier's constructor order.
   */
  public final void debug(final Object value, final String message) {
    delegate.a(Ub.a_2.c_2.DEBUG, Ub.a_2.d_2.MAINTAINER, new DebugMessageSupplier(this, message, value), null, false, null);
  }

  public static final String formatPrefixed(final String prefix, final String messageTemplate, final Object... args) {
    // converts {} placeholders to java.util.Formatter's %s
    final String format = messageTemplate.replace("{}", "%s");
    // For example, tag "Tracer", template "Span ({})" and argument 3 give "Tracer: Span (3)".
    // String.format reads any other % in the tag or the template as a format specifier.
    return String.format(Locale.US, prefix + ": " + format, args);
  }

  public static String withPrefix(String tag, String message) {
    final Locale locale = Locale.US;
    return StringJoiner.join(tag, ": ", message);
  }
}

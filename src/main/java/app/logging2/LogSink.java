/*
 * Minimal logging contract: an enabled check and a varargs warning.
 */
package app.logging2;

public interface LogSink {
  boolean isEnabled();
  void warn(String message, Object... args);
}

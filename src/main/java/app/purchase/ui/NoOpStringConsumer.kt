/*
 * Accepts a string and does nothing with it, a no-op callback.
 */
package app.purchase.ui

internal class NoOpStringConsumer : Function1<String, Unit> {
  override fun invoke(value: String) {
  }
}

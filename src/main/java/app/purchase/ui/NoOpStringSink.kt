/*
 * Takes a string argument and ignores it, so invoking it has no effect.
 */
package app.purchase.ui

internal class NoOpStringSink : Function1<String, Unit> {
  override fun invoke(value: String) {
  }
}

/*
 * String callback that ignores its argument and does nothing when invoked.
 */
package app.search.glue

internal class NoOpQueryHandler : (String) -> Unit {
  override fun invoke(value: String) {}
}

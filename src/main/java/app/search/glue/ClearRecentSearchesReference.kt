/*
 * Adapts an untyped receiver to a no-argument callback, calling it on each invoke.
 */
package app.search.glue

internal class ClearRecentSearchesReference(private val receiver: Any) : () -> Unit {
  override fun invoke() = (receiver as () -> Unit)()
}

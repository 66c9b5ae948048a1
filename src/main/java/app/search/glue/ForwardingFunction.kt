/*
 * Routes each value by kind: 0 calls the target with no argument, and any other kind sends the
 * value to CategoryDetailViewModel.onEvent.
 */
package app.search.glue

import app.category.detail.CategoryDetailEvent
import app.category.detail.CategoryDetailViewModel

internal class ForwardingFunction(private val target: Any, private val kind: Int) : (Any) -> Unit {
  override fun invoke(value: Any) = when (kind) {
    0 -> (target as () -> Unit)()
    else -> (target as CategoryDetailViewModel).onEvent(value as CategoryDetailEvent)
  }
}

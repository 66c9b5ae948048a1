/*
 * Wraps a loaded item list in a ReplaceOOSItems event and passes it to the cart view model as
 * given.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartViewModel

class CartItemsLoadedMapper(
  private val viewModel: CartViewModel
) : (List<Any?>) -> Unit {
  override fun invoke(items: List<Any?>): Unit = viewModel.onEvent(
    event = CartEvent.ReplaceOOSItems(items)
  )
}

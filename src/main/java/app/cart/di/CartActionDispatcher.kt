/*
 * Turns a dialog button click into cart view model input: a primary click sends an MdqAcknowledged
 * event built from the fixed dispatch data.
 */
package app.cart.di

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartViewModel

class CartActionDispatcher(
  private val viewModel: CartViewModel,
  private val dispatchData: CartDispatchData
) : (ButtonClickEvent) -> Unit {

  override fun invoke(action: ButtonClickEvent) {
    // A secondary click is ignored, so the sku, new count and origin reach the view model only
    // through the primary button.
    when (action) {
      is ButtonClickEvent.PrimaryButtonClick -> viewModel.onEvent(
        event = CartEvent.MdqAcknowledged(
          sku = dispatchData.sku,
          newQuantity = dispatchData.newCount,
          origin = dispatchData.trackingOrigin
        )
      )

      is ButtonClickEvent.SecondaryButtonClick -> { /* Do nothing */ }
    }
  }
}

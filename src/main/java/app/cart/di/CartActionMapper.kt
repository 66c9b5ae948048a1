/*
 * Forwards both dialog button clicks to the cart view model as a CartAlertDialogClicked event
 * carrying the click's tag and data.
 */
package app.cart.di

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartViewModel

class CartActionMapper(
  private val viewModel: CartViewModel
) : (ButtonClickEvent) -> Unit {

  override fun invoke(event: ButtonClickEvent) {
    // Both branches build the same event, so the view model can tell the buttons apart only by tag
    // or data, not by event type.
    when (event) {
      is ButtonClickEvent.PrimaryButtonClick -> viewModel.onEvent(
        event = CartEvent.CartAlertDialogClicked(
          tag = event.tag,
          params = event.data
        )
      )

      is ButtonClickEvent.SecondaryButtonClick -> viewModel.onEvent(
        event = CartEvent.CartAlertDialogClicked(
          tag = event.tag,
          params = event.data
        )
      )
    }
  }
}

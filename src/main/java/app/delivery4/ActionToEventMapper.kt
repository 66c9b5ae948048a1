/*
 * Turns alert-dialog button clicks into checkout events on the view model, passing the click's
 * análisis value along unchanged.
 */
package app.delivery4

import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.ui2.ButtonClickEvent

internal class ActionToEventMapper(private val viewModel: CheckoutViewModel) :
    Function1<ButtonClickEvent, Unit> {
    override fun invoke(action: ButtonClickEvent) {
        // Primary and secondary clicks map to separate events, so the view model can tell which
        // button was pressed.
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick -> viewModel.onEvent(CheckoutEvent.AlertDialogPrimaryButtonClicked(
                análisis = action.análisis
            ))

            is ButtonClickEvent.SecondaryButtonClick -> viewModel.onEvent(CheckoutEvent.AlertDialogSecondaryButtonClicked(
                análisis = action.análisis
            ))
        }
    }
}

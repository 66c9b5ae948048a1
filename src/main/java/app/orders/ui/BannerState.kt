/*
 * Lets the view model serve as a (CancelButtonKey, Int) callback, sending each pick as a
 * SelfCancellationReasonSelected event with the same key and position.
 */
package app.orders.ui

import app.cancel.keys.CancelButtonKey
import app.checkout.flow.OrderTrackingViewModel

class BannerState(private val viewModel: OrderTrackingViewModel) : (CancelButtonKey, Int) -> Unit {
    override fun invoke(source: CancelButtonKey, position: Int) {
        viewModel.handleEvent(OrderEvent.SelfCancellationReasonSelected(source, position))
    }
}

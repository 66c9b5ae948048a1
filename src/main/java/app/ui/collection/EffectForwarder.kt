/*
 * Turns a button click on an MdqReachedAlert into view-model input: a primary click sends
 * MdqAcknowledged carrying the alert's sku, new count and tracking origin, and any other click is
 * ignored.
 */
package app.ui.collection

import app.cart.view.MdqReachedAlert
import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

class EffectForwarder(
    private val viewModel: CollectionDetailViewModel,
    private val state: MdqReachedAlert
) : (ButtonClickEvent) -> Unit {
    override fun invoke(action: ButtonClickEvent) {
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                val event = CollectionDetailEvent.MdqAcknowledged(sku = state.sku, quantity = state.newCount, trackingOrigin = state.trackingOrigin)
                viewModel.onEvent(event)
            }
        }
    }
}

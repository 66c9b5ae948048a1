/*
 * Adapts a triggered-tracking callback by wrapping each TrackingData.Triggered in
 * CartEvent.TrackingTriggered and passing it to the cart view model's onEvent.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartViewModel
import delivery.tiers.TrackingData

class TrackingDataHandler(private val cartViewModel: CartViewModel) :
    (TrackingData.Triggered) -> Unit {
    override fun invoke(trackingData: TrackingData.Triggered) {
        cartViewModel.onEvent(CartEvent.TrackingTriggered(trackingData))
    }
}

/*
 * Loads the delivery tier bands and emits them as a fee-info effect. It then tracks a
 * section-viewed event for the fee modal on the cart screen. The effect is emitted before tracking
 * runs.
 */
package com.melvotec.consumer.feature.cart

import app.analytics.Screen
import app.analytics.events.SectionViewedTrackEvent
import dorrizo.load

internal class CartFeeInfoLambda(
    private val cartViewModel: CartViewModel
) {
    suspend operator fun invoke() {
        val deliveryTierBandsState = cartViewModel.deliveryTierInteractor.load()
        cartViewModel.eventFlow.emit(
            CartEffect.DeliveryFeeInfo(
                deliveryTierBandsState = deliveryTierBandsState
            )
        )
        cartViewModel.tracker.analytics.track(
            event = SectionViewedTrackEvent(
                section = "fee_information_modal",
                component = "dynamic_delivery_fee",
                sourceScreen = Screen.Cart.route
            )
        )
    }
}

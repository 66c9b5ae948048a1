/*
 * Reports, through the cart view model's tracker, that the hub-unavailable message was shown for
 * one closure case.
 */
package app.cart.di

import app.analytics.events.HubUnavailableMsgViewedTrackEvent
import com.melvotec.consumer.feature.cart.CartViewModel

/** Track [app.analytics.events.HubUnavailableMsgViewedTrackEvent] Event. */
class CartAnalyticsLambda(
    private val cartViewModel: CartViewModel, private val closureCase: Cart.ClosureCase
) {
    suspend operator fun invoke() {
        // Only the case's name is passed to the event.
        cartViewModel.trackerHolder.tracker.track(HubUnavailableMsgViewedTrackEvent(closureCase.name))
    }
}

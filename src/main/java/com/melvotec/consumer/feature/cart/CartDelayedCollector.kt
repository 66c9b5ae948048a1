/*
 * Turns basket button actions into cart behaviour: checkout goes through the view model's event
 * handling, the subscription banner is tracked and then opens the tracking screen, and cancel is
 * ignored. collectLatest cancels the handling of an action that is still running when a newer one
 * arrives.
 */
package com.melvotec.consumer.feature.cart

import app.analytics.Screen
import app.basket.BasketAction
import com.melvotec.consumer.commonsui.base.Route
import app.analytics.events.ClickTrackEvent
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import app.navigation2.TrackingScreen
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
private suspend fun cartDelayedCollector(viewModel: CartViewModel) {
    // An action followed by another within 300 ms is dropped, so two taps 100 ms apart yield only
    // the second.
    val filtered =
        viewModel.basketButtonStateProvider.actions().debounce(300.milliseconds)

    filtered.collectLatest { event ->
        when (event) {
            BasketAction.CheckoutAction -> viewModel.onEvent(CartEvent.CheckoutButtonClicked)
            BasketAction.PrimeBannerAction -> {
                viewModel.analytics.tracker
                    .track(
                        ClickTrackEvent(
                            componentName = "subscription_banner",
                            componentVariant = "one_click_subscription",
                            screenName = Screen.Cart.instance.route
                        )
                    )
                viewModel.navigateTo(Route.TrackingRoute(TrackingScreen.Cart, true))
            }

            BasketAction.CancelAction -> {} // Do Nothing
        }
    }
}

/*
 * Handles a tap on the empty cart's call to action: it sends a click event named empty_cart_cta
 * with the cart screen route as its screen name, then switches the navigation bar to the Explore
 * tab.
 */
package app.cart.di

import app.analytics.events.ClickTrackEvent
import com.melvotec.consumer.feature.cart.CartViewModel
import app.navbar2.NavTab
import app.analytics.Screen
import kotlinx.coroutines.CoroutineScope

internal class EmptyCartCtaLambda(
    private val cart: CartViewModel,
) {
    public suspend operator fun invoke(
        scope: CoroutineScope,
    ): Unit {
        val tracker = cart.analytics.tracker
        val route = Screen.Cart.route
        tracker.track(
            ClickTrackEvent(
                componentName = "empty_cart_cta",
                screenName = route,
            ),
        )
        cart.navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
    }
}

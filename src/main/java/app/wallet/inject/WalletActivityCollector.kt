package app.wallet.inject

import app.compose.content.CaseInvoker1Arg
import app.compose.content.ConsumableEvent
import app.flow2.collectEach
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.wallet.WalletActivity

/**
 * Turns navigation events from the view model into navigation on this activity.
 */
internal class WalletActivityCollector(private val activity: WalletActivity) {

    suspend fun collect() {
        activity.viewModel.navigationEvents.collectEach(WalletActivityRouteCollector(activity))
    }

    private class WalletActivityRouteCollector(private val activity: WalletActivity) :
        suspend (ConsumableEvent<Route>?) -> Unit {

        override suspend fun invoke(event: ConsumableEvent<Route>?) {
            // Consuming marks the event as handled, so a route is not taken twice.
            val route = event?.consume()

            // If the event is null or consume() returns null, nothing navigates. Back closes the
            // wallet (Route.Back opens nothing itself).
            route?.let {
                if (route == Route.Back) activity.finish() else route.navigate(activity, CaseInvoker1Arg(0))
            }
        }
    }
}

package app.address6

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.v2.AddressActivity
import kotlinx.coroutines.flow.FlowCollector

class RouteCollector(
    private val activity: AddressActivity
) {
    /**
     * Suspends until eventsFlow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        activity.viewModel.eventsFlow.collect(RouteEmitter(activity))
    }

    class RouteEmitter(
        private val activity: AddressActivity
    ) : FlowCollector<Route> {
        override suspend fun emit(value: Route) {
            // Activity routes go through the result launcher so their result returns here.
            if (value is Route.ActivityRoute) {
                activity.resultLauncher.launchIntent(value.createIntent(activity))
            } else {
                value.navigate(activity)
            }
        }
    }
}

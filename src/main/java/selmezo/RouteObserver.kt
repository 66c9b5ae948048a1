package selmezo

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity
import kotlinx.coroutines.flow.FlowCollector

internal class RouteObserver(private val activity: SelmeZoActivity) {

    /**
     * Suspends while the event channel stays open, navigating each route in order.
     */
    suspend fun observe() {
        activity.viewModel.events.collect(RouteCollector(activity))
    }

    internal class RouteCollector(
        private val activity: SelmeZoActivity
    ) : FlowCollector<Route> {
        /**
         * Each route navigates on the activity with an empty intent modifier.
         */
        override suspend fun emit(value: Route) {
            // Back and Dismiss open no screen: the confirmation closes.
            if (value == Route.Back || value == Route.Dismiss) activity.finish() else value.navigate(activity) {}
        }
    }
}

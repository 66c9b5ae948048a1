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
            val intent = value.createIntent(activity)
            when {
                // Back and Up open no screen: the form closes.
                intent == null && (value == Route.Back || value == Route.Up) -> activity.finish()
                // The tab shell is opened afresh with the saved address; the form closes, so
                // Back from there does not return here.
                value is Route.Home -> {
                    value.navigate(activity)
                    activity.finish()
                }
                // Activity routes go through the result launcher so their result returns here.
                intent != null -> activity.resultLauncher.launch(intent)
            }
        }
    }
}

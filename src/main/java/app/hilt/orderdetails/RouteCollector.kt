/*
 * Collects the route flow from the fragment's route view model and passes each emitted route to
 * the fragment's route handler.
 */
package app.hilt.orderdetails

import com.melvotec.consumer.feature.order.details.OrderDetailsFragment

class RouteCollector(private val fragment: OrderDetailsFragment) {
    suspend fun collect() {
        fragment.routeViewModel.route.collect {
            OrderDetailsFragment.handleRoute(fragment, it)
        }
    }
}

/*
 * Collects the view model's route events for the fragment, consumes each one and navigates to the
 * resulting RouteDestination, skipping events that yield null. collectLatest cancels a navigation
 * still running when a newer event arrives.
 */
package app.inject

import app.navigation.RouteDestination
import com.melvotec.consumer.feature.productlist.ProductListFragment
import kotlinx.coroutines.flow.collectLatest

class ProductListCollector(
    val fragment: ProductListFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.routeFlow.collectLatest { event ->
            val destination = event?.consume() as RouteDestination?
            destination?.navigate(fragment)
        }
    }
}

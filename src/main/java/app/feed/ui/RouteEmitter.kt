/*
 * Collector that navigates the product detail fragment to each RouteDestination the view model
 * emits, in the order they arrive.
 */
package app.feed.ui

import app.navigation.RouteDestination
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RouteEmitter(
  private val fragment: ProductDetailFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a RouteDestination makes this cast throw ClassCastException.
        val route = value as RouteDestination
        route.navigate(fragment)
    }
}

/*
 * Carries out each route destination the view model emits against the fragment. It adds
 * slide-from-top activity animations when the route is a SlideFromTop route.
 */
package app.cart.view

import app.ui.R
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.RouteDestination

internal class RouteEventsCollector(private val fragment: CollectionDetailFragment) :
    FlowCollector<RouteDestination> {
    override suspend fun emit(value: RouteDestination) {
        value.navigate(fragment)
        // This runs after navigate() because overridePendingTransition applies to a transition
        // that has already been requested.
        if (value.route is Route.SlideFromTop) {
            fragment.requireActivity().overridePendingTransition(
                R.anim.slide_from_top,
                R.anim.slide_to_top
            )
        }
    }
}

/*
 * Wraps a fixed route as a suspending callable that forwards it for navigation.
 */
package app.cart.view

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a navigation destination through the view model's navigation channel.
 */
class NavigateRouteLambda(
    private val viewModel: CollectionDetailViewModel,
    private val route: Route
) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        // The route is mapped before sending, so the events channel receives a destination rather
        // than the raw route.
        viewModel.events.send(viewModel.routeToDestinationMapper.toDestination(route))
    }
}

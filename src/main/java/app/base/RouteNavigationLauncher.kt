package app.base

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel

/**
 * Launches navigation to a specific route.
 *
 * This class sends navigation events (routes) through the ViewModel's event
 * channel. The Activity observes these events and handles the actual navigation.
 *
 */
class RouteNavigationLauncher(
    val viewModel: InvoiceViewModel,
    val route: Route,
) {
    /**
     * Launches navigation to the configured route.
     */
    suspend fun navigate() = viewModel.events.send(route)
}

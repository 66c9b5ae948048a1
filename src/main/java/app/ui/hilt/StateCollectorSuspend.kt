/*
 * Collects the view model's navigation events until the calling coroutine is cancelled, sending
 * activity-result routes to the fragment's launcher and every other destination to its own
 * navigate.
 */
package app.ui.hilt

import app.navigation.RouteDestination
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioV2Fragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StateCollectorSuspend(fragment: ZenteRioV2Fragment) {
    fragment.viewModel.navigationEvents.collectLatest { destination ->
        when {
            // Si es ActivityResultRoute, usar el launcher para obtener resultado
            destination is RouteDestination.NormalRoute &&
                destination.route is Route.ActivityResultRoute -> {
                val route = destination.route as Route.ActivityResultRoute
                // Launching through the launcher lets the registered result callback receive what
                // the started activity returns.
                fragment.launcher.launch(route.toIntent(fragment.requireContext()))
            }

            // Otros destinos usan navigate normal
            else -> {
                destination.navigate(fragment)
            }
        }
    }
}

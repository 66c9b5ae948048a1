/*
 * Resolves a route to a destination through the fragment's mapper. Routes resolved to
 * ActivityForResult launch an intent through the fragment's result launcher; all others navigate
 * from the fragment.
 */
package app.cart.di

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.CartFragment

class RouteNavigation(private val fragment: CartFragment) {

    suspend operator fun invoke(route: Route) {
        val destination = fragment
            .routeToNavAwareMapper
            .toDestination(route)

        when (destination.route) {
            is Route.ActivityForResult -> fragment
                .resultLauncher
                .launch(route.createIntent(fragment.requireContext()))

            else -> {
                destination.navigate(fragment)
            }
        }
    }
}

/*
 * Maps a route to a destination through the fragment's mapper and sets the activity's pending
 * transition for that kind of route. It then either starts one of the fragment's activity-result
 * launchers or navigates the destination from the fragment.
 */
package app.home

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.home.HomeFragment

/**
 * Handler for navigating to routes with animation support
 */
class RouteNavigationHandler(
    private val fragment: HomeFragment
) {
    suspend fun handle(
        route: Route
    ) {
        val destination = fragment.mapper.toDestination(route)
        val activity = fragment.requireActivity()

        // Push and Present both use the slide-in-right/slide-out-left pair and then go on to
        // navigate. A route matching no branch navigates with no transition override.
        when {
            destination.route is Route.Push -> activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            destination.route is Route.Present -> activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            // This branch and the next return early, so destination.navigate is skipped. The
            // launchers receive the intent built from the original route, not from the
            // destination. Dialog targets get no transition override.
            destination.route is Route.ActivityForResult -> {
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                fragment.settingsLauncher.launch(route.toIntent(activity))
                return
            }

            destination.route is Route.RouteDialogTarget -> {
                fragment.addressLauncher.launch(route.toIntent(activity))
                return
            }
        }

        destination.navigate(fragment)
    }

}

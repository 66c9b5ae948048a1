/*
 * Maps a route to a destination through the fragment's mapper and navigates; for slide routes, the
 * activity's pending transition is then overridden with slide-in and slide-out animations.
 */
package app.category

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.category.CategoryFragment

class RouteNavigator(private val fragment: CategoryFragment) {
    suspend fun navigate(route: Route) {
        val activity = fragment.requireActivity()
        val routeDestination = fragment.mapper.toDestination(route)
        routeDestination.navigate(fragment)
        if (routeDestination.route is Route.Slide) {
            activity.overridePendingTransition(
                R.anim.slide_in_start,
                R.anim.slide_out_end
            )
        }
    }
}

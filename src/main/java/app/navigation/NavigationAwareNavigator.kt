package app.navigation

import com.melvotec.consumer.commonsui.base.Route

/**
 * Turns a route into the destination a screen navigates to (an in-app link of the nav graph, a
 * pop, or the route's own launch).
 */
fun interface NavigationAwareNavigator {
    suspend fun toDestination(route: Route): RouteDestination
}

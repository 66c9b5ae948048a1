/*
 * Reduces state with NewRouteConsumed holding the default route, reporting it as consumed.
 */
package app.navbar

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarViewModel

internal suspend fun NavBarViewModel.consumeDefaultRoute() {
    reduceState(NewRouteConsumed(Route.Default.route))
}

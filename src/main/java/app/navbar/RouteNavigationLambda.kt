/*
 * Marks the pending route as handled by reducing state with NewRouteConsumed holding Route.None.
 */
package app.navbar

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarViewModel

suspend fun routeNavigationLambda(viewModel: NavBarViewModel) =
    with(viewModel) { reduceState(NewRouteConsumed(route = Route.None)) }

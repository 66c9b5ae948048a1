/*
 * Navigates to the MY_FLINK tab, passing a Route.MyFlink route string built from the current
 * PelleRen slug and the home screen route.
 */
package app.navbar

import app.analytics.Screen
import app.pelleren.PelleRenState
import app.navbar2.NavTab
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarViewModel

suspend fun routeRefreshLambda(viewModel: NavBarViewModel) {
    val state = viewModel.pelleRenStateProvider.get().flow.value
    // The slug is read only from a Visible state; any other state gives a null slug.
    val visibleState = state as? PelleRenState.Visible
    val slug = visibleState?.state?.slug
    viewModel.navBarTabSwitcher.navigateTo(
        tab = NavTab.MY_FLINK,
        destinationParameters = Route.MyFlink(
            slug,
            Screen.Home.route,
        ).toRouteString()
    )
}

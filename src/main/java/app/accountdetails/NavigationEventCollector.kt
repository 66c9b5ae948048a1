/*
 * Collects navigation routes from the activity's view model and turns each one into a launcher
 * call, a finish or the route's own navigate. It suspends for as long as collection runs.
 */
package app.accountdetails

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun AccountDetailsActivity.collectNavigation() {
    // collectLatest cancels a block that is still running when a newer route arrives.
    viewModel.navigationRoutes.collectLatest {
        when (it) {
            is Route.RouteActivityTarget -> nameLauncher.launch(it.toIntent(this))
            is Route.RouteFragmentTarget -> phoneLauncher.launch(it.toIntent(this))
            is Route.RouteDialogTarget -> preferencesLauncher.launch(it.toIntent(this))
            Route.RouteBack -> finish()
            else -> it.navigate(this) { }
        }
    }
}

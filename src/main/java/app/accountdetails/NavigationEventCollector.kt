package app.accountdetails

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while routes is collected; collectLatest cancels handling of a route once a newer one
 * arrives.
 */
suspend fun AccountDetailsActivity.collectNavigation() {
    viewModel.routes.collectLatest {
        when (it) {
            is Route.RouteActivityTarget -> nameLauncher.launch(it.createIntent(this))
            is Route.RouteFragmentTarget -> phoneLauncher.launch(it.createIntent(this))
            is Route.RouteDialogTarget -> preferencesLauncher.launch(it.createIntent(this))
            else -> it.navigate(this) { }
        }
    }
}

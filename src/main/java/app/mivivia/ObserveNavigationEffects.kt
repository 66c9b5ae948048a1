/*
 * Watches the view model's UI state and navigates whenever a route is pending.
 */
package app.mivivia

import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.feature.mivivia.MiviViaActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun observeNavigationEffects(activity: MiviViaActivity) {
    // collectLatest cancels an unfinished handler when newer state arrives; a null consume()
    // result skips navigation.
    activity.viewModel.uiState.collectLatest { uiState ->
        uiState.route?.consume()?.let { route ->
            route.navigate(activity, CaseInvoker1Arg(0))
        }
    }
}

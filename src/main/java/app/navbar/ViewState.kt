package app.navbar

import app.compose.content.ConsumableEvent
import app.snackbar.SnackbarHost
import com.melvotec.consumer.commonsui.base.Route

/**
 * A null selectedNavGraphId or startDestinationIdToPopUntil skips that step in the collector.
 */
internal data class ViewState(
    val flinkSnackbarHost: SnackbarHost,
    val tabs: List<UiTab>,
    val selectedNavGraphId: Int?,
    val startDestinationIdToPopUntil: Int?,
    val route: ConsumableEvent<Route>?,
)

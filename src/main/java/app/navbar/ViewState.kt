/*
 * Immutable navigation bar state: tabs plus an optional selection, pop-until target and one-shot
 * route.
 */
package app.navbar

import app.compose.content.ConsumableEvent
import app.snackbar.SnackbarHost

data class NavBarViewState(
    val flinkSnackbarHost: SnackbarHost,
    val tabs: List<UiTab>,
    val selectedNavGraphId: Int?,
    val startDestinationIdToPopUntil: Int?,
    val route: ConsumableEvent<Int>?,
)

/*
 * Holds shared slot lambdas: an empty row message, and actions that render CartInitialState.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val snackbarMessage: @Composable RowScope.() -> Unit = {}

internal val snackbarActions: @Composable () -> Unit = { CartInitialState() }

/*
 * Holds a shared snackbar renderer that draws each SnackbarData as a default Material Snackbar.
 */
package app.map

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(snackbarData)
}

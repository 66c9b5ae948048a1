/*
 * Keeps the error snackbar content as one composable lambda, so each host that uses it gets the
 * same instance.
 */
package app.cart.prompts

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

object ErrorSnackBarHolder {

    val errorSnackBarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
        ErrorSnackBarContent(snackbarData)
    }
}

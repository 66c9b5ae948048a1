/*
 * Two style wrappers that both just invoke the given button content, adding no decoration.
 */
package app.registration

import androidx.compose.runtime.Composable

object DefaultButtonStyles {

    val primaryStyle: @Composable (() -> Unit) -> Unit  = { buttonContent ->
        buttonContent()
    }

    val secondaryStyle: @Composable (() -> Unit) -> Unit  = { buttonContent ->
        buttonContent()
    }
}

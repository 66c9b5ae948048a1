/*
 * Exposes a default composable slot that only renders DismissButtonContent.
 */
package app.badge

import androidx.compose.runtime.Composable

object DefaultStyles {
    val DefaultStyle: @Composable () -> Unit = { DismissButtonContent() }
}

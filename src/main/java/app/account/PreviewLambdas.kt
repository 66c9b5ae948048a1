/*
 * Holds one composable lambda whose only content is ToggleIconImage.
 */
package app.account

import androidx.compose.runtime.Composable

object PreviewLambdas {
    val previewLambda: @Composable () -> Unit = { ToggleIconImage() }
}

/*
 * Stores a composable lambda that invokes InfoBannerContent's result with the current composer.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object CardLambdaHolder { val lambda: @Composable () -> Unit = {
    InfoBannerContent().invoke(currentComposer, 0)
} }

/*
 * Stores a composable lambda that invokes InfoBannerContentAlt's result with the current composer.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object SelectorLambdaHolder { val lambda: @Composable () -> Unit = {
    InfoBannerContentAlt().invoke(currentComposer, 0)
} }

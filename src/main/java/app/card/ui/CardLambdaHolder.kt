package app.card.ui

import androidx.compose.runtime.Composable

/**
 * Holds one composable lambda instance, so every caller shares the same reference.
 */
object CardLambdaHolder { val lambda: @Composable () -> Unit = {
    InfoBannerContent()
} }

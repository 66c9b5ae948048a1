/*
 * Supplies the content for an animated-visibility block: one box filling all available space,
 * styled by shimmerModifier with the overlay colour.
 */
package app.delivery4

import app.compose.wrappers.shimmerModifier
import app.agecheck.AppColors
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize

internal val VisibilityContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(shimmerModifier(AppColors.overlay, Modifier.fillMaxSize()))
}

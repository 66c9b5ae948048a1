/*
 * Wraps shimmerEffect so callers pass only the base color, while the mask always uses
 * AppColors.shimmerHighlight.
 */
package app.compose.wrappers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors
import shimmer.shimmerEffect
import shimmer.shimmerMask

fun Modifier.shimmer(color: Color): Modifier = shimmerEffect(
    true,
    color,
    shimmerMask(AppColors.shimmerHighlight)
)

/*
 * Draws a loading placeholder made of three full-width shimmer bars, each 16 dp tall with rounded
 * corners, stacked in a start-aligned column.
 */
package app.ui2

import app.agecheck.AppColors
import app.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.wrappers.ShimmerModifier

class AnimatedVisibilityLambda {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // One value sets both the gap between the bars and their corner radius, so changing it
        // changes both.
        val spacing = 8f
        val modifier = Modifier
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The range 0..2 is inclusive, so the loop draws three bars.
            for (i in 0..2) {
                Box(
                    modifier = ShimmerModifier.shimmer(
                        AppColors.shimmer,
                        Modifier.fillMaxWidth(1f).height(16.dp).clip(RoundedCornerShape(spacing.dp)),
                    ),
                )
            }
        }
    }
}

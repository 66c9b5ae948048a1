package app.ui2

import app.agecheck.AppColors
import app.compose.animation.AnimatedVisibilityScope
import app.compose.foundation.shape.RoundedCornerShape
import app.compose.layout.Arrangement
import app.compose.layout.Box
import app.compose.layout.Column
import app.compose.layout.fillMaxWidth
import app.compose.layout.height
import app.compose.runtime.Composable
import app.compose.ui.Alignment
import app.compose.ui.Modifier
import app.compose.ui.draw.clip
import app.compose.ui.unit.dp
import app.compose.wrappers.ShimmerModifier

/**
 * Placeholder shown while content loads.
 */
class AnimatedVisibilityLambda {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        val spacing = 8f
        val modifier = Modifier
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The inclusive range draws three bars, 16 dp tall and 8 dp apart. The corner radius
            // reuses the 8 dp spacing.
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

/*
 * Draws a segmented bar with one segment per tier. Its fill is the number of completed tiers plus
 * the next tier's fraction, scaled to 0..1.
 */
package delivery.tiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors
import app.ui2.LoadingAnimation
import androidx.compose.foundation.layout.fillMaxWidth
import kotlinx.collections.immutable.ImmutableList

/**
 * The highlight colour applies only when isPositive is false.
 */
@Composable
public fun DrawTierProgressBar(
    tiers: ImmutableList<DeliveryTierProgressData>,
    isHighlighted: Boolean,
    isPositive: Boolean,
    // Not applied to the bar.
    modifier: Modifier = Modifier,
): Unit = LoadingAnimation(
    progress = run {
        // Only a leading run of complete tiers counts, so fractions [1, 0.5, 0] give (1 + 0.5) / 3
        // = 0.5.
        val completedTiers = tiers.takeWhile { it.percentageOfTierComplete >= 1f }
        val completedTierAmount = completedTiers.size
        // Null when every tier is complete, so nothing is added.
        val nextTier = tiers.getOrNull(completedTierAmount)
        completedTierAmount + (nextTier?.percentageOfTierComplete ?: 0f)
    }
        .div(tiers.size)
        .coerceIn(0f, 1f),
    segmentAmount = tiers.size,
    modifier = Modifier.fillMaxWidth(1f),
    backgroundColor = AppColors.colorBackground,
    color = if (isPositive)
        AppColors.colorDefault
    else
        if (isHighlighted) AppColors.colorHighlight else AppColors.colorDefault,
    trackColor = AppColors.colorTrack,
)

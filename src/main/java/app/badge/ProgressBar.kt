/*
 * Shows a badge's progress as a full-width, 8dp rounded bar in the accent color over a track
 * color.
 */
package app.badge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

@Composable
public fun ProgressBar(
    state: BadgeState,
    modifier: Modifier = Modifier,
) {
    // Converting to Float before dividing avoids integer division, which would give 0 for any
    // unfinished badge. For example, 3 of 4 gives 0.75.
    val progress = state.progress.toFloat() / state.target
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth(1f)
            .height(8.dp)
            .clip(RoundedCornerShape(38.dp)),
        color = AppColors.accent,
        trackColor = AppColors.progressTrack

    )
}

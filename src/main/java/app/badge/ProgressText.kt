/*
 * Renders a badge's progress text in a style the caller supplies, recolored by completion state
 * and tagged for tests.
 */
package app.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.agecheck.AppColors
import app.agecheck.StringFormatter
import app.compose.foundation.testTag

@Composable
public fun ProgressText(
    state: BadgeState,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // Built from the progress and target counts, and shown only when progressText is empty.
    val srProgressTemplate = StringFormatter.formatWithParams(
        R.string.sr_badge_progress_template,
        mapOf(
            R.string.sr_badge_progress_current to state.progress.toString(),
            R.string.sr_badge_progress_target to state.target.toString(),
        ),
    )
    val textStyle = style.copy(
        color = if (state.isCompleted()) AppColors.accent else AppColors.textSecondary,
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = state.progressText.ifEmpty { srProgressTemplate },
            modifier = Modifier.testTag("badgeProgressText"),
            style = textStyle,
        )
    }
}

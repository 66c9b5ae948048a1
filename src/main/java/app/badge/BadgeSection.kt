/*
 * Builds a tappable badge summary card as one row. The row holds the badge image, a progress
 * label, a two-line short description, a progress bar and a see-all button. Tapping anywhere on
 * the card runs the same onSeeAllClick callback as the button. BadgeProgressLabel supplies the
 * label, falling back to a formatted progress string when the state has no text of its own.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.StringFormatter
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize

@Composable
public fun BadgeSection(
    state: BadgeState,
    modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Clip comes after background and border and before clickable, so the ripple is cut to the
    // rounded corners. Padding is applied after clickable, so the padded area is part of the touch
    // target.
    val cardModifier = modifier
        .background(AppColors.cardBackground, shape)
        .border(1.dp, AppColors.cardBorder, shape)
        .clip(shape)

    Row(
        modifier =
            cardModifier.clickableWithRipple(onClick = onSeeAllClick).padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Spacer(Modifier.width(16.dp))

        BadgeImage(state, modifier = Modifier.size(56.dp))

        Spacer(Modifier.width(8.dp))

        // Height is capped at 56dp, the same size as the image, so the text column never grows
        // taller than the badge.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .heightIn(max = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BadgeProgressLabel(state)
            Spacer(Modifier.height(2.dp))
            Text(
                text = state.descriptionShort,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.title,
            )

            // The weighted spacer takes whatever height the label and description leave inside the
            // column, which pushes the progress bar to the column's bottom edge.
            Spacer(Modifier.weight(1f))
            ProgressBar(state)
        }

        Spacer(Modifier.width(8.dp))

        Button(
            ButtonState(
                label = stringResource(R.string.design_home_banner_button_label),
                type = ButtonStyle.Text,
                size = TextSize.X_SMALL,
            ),
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onSeeAllClick,
        )

        Spacer(Modifier.width(8.dp))
    }
}

@Composable
internal fun BadgeProgressLabel(
    state: BadgeState,
    modifier: Modifier = Modifier,
) {
    // This string is formatted on every call, even when progressText is set. For progress 3 and
    // target 5, the template receives the values 3 and 5.
    val srProgressTemplate = StringFormatter.formatWithParams(
        R.string.sr_badge_progress_template,
        mapOf(
            R.string.sr_badge_progress_current to state.progress.toString(),
            R.string.sr_badge_progress_target to state.target.toString(),
        ),
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = state.progressText.ifEmpty { srProgressTemplate },
            style = TextStyles.tinyLabel,
        )
    }
}

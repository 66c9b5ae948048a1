/*
 * Renders a badge as a vertical card from one BadgeState: a centered badge image, a title row
 * ending in a chevron, a fixed-height description, then a progress bar and progress text. The
 * background switches on state.isCompleted(), and a tap hands the same state back to onClick.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag

@Composable
fun BadgeVerticalTileContent(
    state: BadgeState,
    modifier: Modifier = Modifier,
    onClick: ((BadgeState) -> Unit)?,
) {
    // Completed badges get their own background; every other state uses the default one.
    val bgColor = if (state.isCompleted()) AppColors.completedBackground else AppColors.defaultBackground
    // The background is painted in the rounded shape, and clipping to the same 16.dp shape keeps
    // the ripple and content inside those corners.
    val cardModifier = modifier
        .background(color = bgColor, shape = RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))

    Column(
        modifier = cardModifier
            .clickableWithRipple(
                onClick = { onClick?.invoke(state) },
            )
            .padding(8.dp)
            .testTag("badgeVerticalTileRoot"),
    ) {
        BadgeImage(
            state = state,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.CenterHorizontally),
            enabled = true,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = state.title,
                style = TextStyles.smallLabel,
            )
            // The weighted spacer takes all leftover width, pushing the chevron to the row's end
            // whatever the title length.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron right",
                modifier = Modifier.size(16.dp),
            )
        }
        // Setting minLines and maxLines both to 3 gives every tile the same description height, so
        // short and long texts keep tiles aligned; anything longer is cut with an ellipsis.
        Text(
            text = state.descriptionShort,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = TextStyles.heading,
        )
        Spacer(modifier = Modifier.height(6.dp))
        ProgressBar(state = state)
        Spacer(modifier = Modifier.height(6.dp))
        ProgressText(state = state, style = TextStyles.title)
    }
}

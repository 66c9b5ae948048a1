/*
 * Composable building blocks for a help screen: an error dialog, a header bar with a back button
 * and logo, a title-and-subtitle block, centred loading dots, and a section listing clickable
 * topics. The functions hold no state of their own. Dismissals and clicks go back to the caller
 * through lambda parameters such as onClearError, onBack and onTopicSelected. TopicSection draws
 * each topic through the private TopicItem and puts dividers between the rows.
 */
package app.help.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.order.Section
import app.order.Topic
import app.ui2.renderEmptyView
import app.ui2.HeaderModel

/**
 * The dialog stays on screen while this composable is in the composition. Dismissing it and
 * tapping the primary button both call onClearError, so the caller has to drop the error state
 * there to hide the banner.
 */
@Composable
fun ErrorBanner(modifier: Modifier = Modifier, onClearError: () -> Unit) {
    Dialog(
        onDismissRequest = onClearError
    ) {
        // The background is painted with the same 18dp rounded shape that the clip uses, and the
        // 16dp padding sits inside that painted area.
        Box(
            modifier = Modifier
                .background(AppColors.dialogBackground, RoundedCornerShape(18.dp))
                .padding(16.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(18.dp))
        ) {
            renderEmptyView(
                HeaderModel.Static(R.string.help_center_error_title, R.string.try_again_error, primaryButtonLabelResId = R.string.try_again),
                Modifier,
                onPrimaryClick = onClearError
            )
        }
    }
}

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // SpaceBetween with three children puts the back button at the start, the logo in the middle
    // and the spacer at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.headerBackground, RectangleShape)
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.padding(start = 16.dp, top = 6.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.back),
                contentDescription = null
            )
        }
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .width(160.dp)
                .height(46.dp)
        )
        // Same footprint as the icon button, so the logo stays centred.
        Spacer(
            modifier = Modifier.minimumInteractiveComponentSize()
        )
    }
}

@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // The spacers add 16dp above the title, 8dp between the two texts and 8dp below the subtitle,
    // so the block is 32dp taller than the two texts.
    Column(modifier = modifier) {
        Spacer(
            modifier = Modifier.height(16f.dp)
        )
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = TextStyles.heading
        )
        Spacer(
            modifier = Modifier.height(8f.dp)
        )
        Text(
            text = subtitle,
            color = AppColors.textPrimary,
            style = TextStyles.body
        )
        Spacer(
            modifier = Modifier.height(8f.dp)
        )
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The dots are centred within whatever size the caller's modifier gives the box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        LoadingDots(
            state = LoadingIndicatorState()
        )
    }
}

@Composable
fun TopicSection(
    section: Section,
    onTopicSelected: (Topic) -> Unit,
    modifier: Modifier
) {
    val topics = section.topics
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        val sectionTitle = section.title
        // The title is drawn only when it is non-null and non-empty. This check is what guards the
        // later !! read of section.title.
        if (sectionTitle != null && sectionTitle.isNotEmpty()) {
            val sectionTitleModifier: Modifier =
                Modifier
                    .padding(0f.dp, 0f.dp, 0f.dp, 16f.dp)
            Text(
                text = section.title!!,
                modifier = sectionTitleModifier,
                style = TextStyles.heading
            )
        }
        // The topics keep the order of the section's list.
        topics.forEachIndexed { index, topic ->
            TopicItem(
                topic = topic,
                onTopicSelected = onTopicSelected
            )
            // A divider is drawn only between rows. For three topics, indices 0 and 1 get one
            // each, so there are two dividers. A single topic gets none, and an empty list shows
            // only the title.
            if (index < topics.lastIndex) {
                Divider(
                    color = AppColors.divider
                )
            }
        }
    }
}

@Composable
private fun TopicItem(
    topic: Topic,
    onTopicSelected: (Topic) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is the tap target, and it hands back the same Topic object it was drawn from.
    Row(
        modifier = Modifier
            .clickable(
                onClick = {
                    onTopicSelected(topic)
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text take all width the chevron does not need, which pushes the
        // chevron to the end of the row. The padding is 0dp horizontally and 18dp top and bottom.
        Text(
            text = topic.title,
            modifier = Modifier
                .weight(1f, true)
                .defaultMinSize(minHeight = 24.dp)
                .padding(0f.dp, 18f.dp),
            style = TextStyles.body
        )
        val chevronPainter = painterResource(id = R.drawable.chevron_right)
        val iconModifier: Modifier = Modifier
            .size(32f.dp)
        // The chevron is a fixed 32dp, tinted with the primary text colour, and has no content
        // description.
        Icon(
            painter = chevronPainter,
            contentDescription = null,
            modifier = iconModifier,
            tint = AppColors.textPrimary
        )
    }
}

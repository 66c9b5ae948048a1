/*
 * Renders a remaining time as four digit groups (hours, minutes, seconds, milliseconds), separated
 * by colons and each labelled underneath. TimeDisplay reads every digit string from
 * CampaignRemainingTime and hands each group to TimeSegment. TimeSegment lays out the group's
 * digit boxes above its label and draws each digit through DigitText. Each box animates with
 * DigitTransformSpec and DigitContentHolder's lambda whenever its string changes.
 */
package subscriptionplans.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscription.tracking.CampaignRemainingTime
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Padding sits between background and size, so each box is 24 by 32 dp. That is 16 by 24 dp of
 * content plus 4 dp on every side, all filled by the rounded surface color.
 */
@Composable
private fun DigitText(digit: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .background(AppColors.surface, RoundedCornerShape(4.dp))
            .padding(4.dp)
            .size(width = 16.dp, height = 24.dp),
    ) {
        // AnimatedContent runs the transition only when the digit string differs from its previous
        // value, so unchanged digits stay still while changed ones slide.
        AnimatedContent(
            targetState = digit,
            modifier = Modifier.align(Alignment.Center),
            transitionSpec = remember { DigitTransformSpec() },
            label = "digit",
            content = DigitContentHolder.digitContent,
        )
    }
}

/**
 * A null modifier falls back to a bare Modifier. Groups and colons are spaced 4 dp apart, centered
 * horizontally and aligned to the top.
 */
@Composable
fun TimeDisplay(time: CampaignRemainingTime, modifier: Modifier?) {
    Row(
        modifier = modifier ?: Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the hours group passes a header digit. When hoursHundreds is empty the hours show
        // two boxes; a value such as "1" adds a third box in front.
        TimeSegment(
            time.hoursTens,
            time.hoursOnes,
            stringResource(R.string.continue_watching_hours_label),
            time.hoursHundreds,
        )
        Text(
            text = ":",
            modifier = Modifier.padding(2.dp),
            style = TextStyles.caption.copy(color = AppColors.secondaryText),
        )
        TimeSegment(time.minutesTens, time.minutesOnes, stringResource(R.string.continue_watching_minutes_label))
        Text(
            text = ":",
            modifier = Modifier.padding(2.dp),
            style = TextStyles.caption.copy(color = AppColors.secondaryText),
        )
        TimeSegment(time.secondsTens, time.secondsOnes, stringResource(R.string.continue_watching_seconds_label))
        Text(
            text = ":",
            modifier = Modifier.padding(2.dp),
            style = TextStyles.caption.copy(color = AppColors.secondaryText),
        )
        TimeSegment(time.millisecondsTens, time.millisecondsOnes, stringResource(R.string.campaign_milliseconds_label))
    }
}

/**
 * The optional header digit comes before first and second, which are always drawn.
 */
@Composable
private fun TimeSegment(first: String, second: String, label: String, header: String? = null) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // An empty header counts the same as null, so an empty hundreds digit never gets a
            // blank box.
            if (!header.isNullOrEmpty()) {
                DigitText(header, Modifier.align(Alignment.CenterVertically))
            }
            DigitText(first, Modifier.align(Alignment.CenterVertically))
            DigitText(second, Modifier.align(Alignment.CenterVertically))
        }
        // IntrinsicSize.Max sets the label's width to its widest unwrapped text. The label is
        // centered under the digit row whether the row holds two or three boxes.
        Text(
            text = label,
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .align(Alignment.CenterHorizontally)
                .padding(2.dp),
            style = TextStyles.label.copy(color = AppColors.accent),
        )
    }
}

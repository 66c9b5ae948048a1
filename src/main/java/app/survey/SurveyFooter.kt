/*
 * Draws the survey's top bar: a back chevron at the start and, when showSkip is true, a text skip
 * button pushed to the far end. The bar fills the available width, and its height comes from a
 * dimension resource. Both controls only forward taps to onBackClick and onSkipClick; no state is
 * kept here.
 */
package app.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import ui.button.Button
import ui.button.ButtonState
import ui.button.IconButtonStyle
import ui.button.TextSize
import app.R

@Composable
internal fun BackAndSkipButtons(
    showSkip: Boolean,
    skipLabel: String?,
    onBackClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.height(dimensionResource(R.dimen.order_details_back_bar_height)).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The chevron has no content description, so accessibility services get no label for it.
        // It is clipped to a circle before the background and the click modifier are added, so
        // what they draw stays inside a 36dp circle inset 8dp from the edge.
        Image(
            painter = painterResource(R.drawable.chevron_left_24),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp)
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent, CircleShape)
                    .clickableWithRipple(onClick = onBackClick),
            contentScale = ContentScale.Inside,
        )
        // The weighted spacer takes all leftover width, which pushes the skip button to the end.
        // With showSkip false, it simply fills the row after the chevron.
        Spacer(modifier = Modifier.weight(1f))

        // Skip is drawn only when showSkip is true; a null skipLabel shows no text. Tests find the
        // button by its tag.
        if (showSkip) {
            Button(
                state =
                    ButtonState(
                        label = skipLabel.orEmpty(),
                        type = IconButtonStyle.Text,
                        size = TextSize.X_SMALL,
                        true,
                    ),
                onClick = onSkipClick,
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                        .testTag("customerPreferencesSurveySkipButton"),
            )
        }
    }
}

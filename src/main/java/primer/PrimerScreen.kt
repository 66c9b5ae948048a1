/*
 * Draws a full-screen primer page from a PrimerState: a solid color with a vertical gradient over
 * it, then a column with optional back and skip controls, a title, a subtitle, an illustration and
 * a stack of buttons. render keeps no state of its own, because every text, image, handler and
 * test tag comes from the state passed in, so a new state recomposes the screen. Optional controls
 * appear only when their state field is non-null.
 */
package primer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize

object PrimerScreen {

    @Composable
    fun render(
        state: PrimerState,
        modifier: Modifier = Modifier,
    ) {
        // The Box stacks its children in order, so the gradient Box is drawn above the solid color
        // and the Column above both; a gradient with transparent stops lets the base color show
        // through.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = state.background.color),
        ) {
            // Gradient layer drawn over the solid background color
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(state.background.gradientColors)),
            )

            // systemBarsPadding keeps content clear of the status and navigation bars while the
            // background layers behind it still reach the screen edges.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .systemBarsPadding()
                    .align(Alignment.Center),
            ) {
                // heightIn(min = 32.dp) matches the control size, so the title starts at the same
                // height even when neither back nor skip is shown.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .heightIn(min = 32.dp),
                ) {
                    // Back appears only when a handler is given; it is a 32dp white circle tagged
                    // "back" for UI tests.
                    if (state.onBackClick != null) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(Color.White)
                                .clickable(onClick = state.onBackClick!!)
                                .testTag("back"),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.drawable_arrow_left),
                                contentDescription = "Back",
                                modifier = Modifier.padding(4.dp),
                            )
                        }
                    }

                    // The weighted spacer takes all free width, which pushes skip to the right
                    // edge whether or not back is present.
                    Spacer(modifier = Modifier.weight(1f))

                    if (state.onSkipClick != null) {
                        // Skip is a pill with a fixed 32dp height and a width set by its text plus
                        // 16dp padding on each side, clipped to a circle shape so its ends are
                        // round. The "skip" test tag sits on the Text, while the click handler is
                        // on the Box.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .height(32.dp)
                                .wrapContentWidth()
                                .clip(CircleShape)
                                .background(Color.White)
                                .clickable(onClick = state.onSkipClick!!),
                        ) {
                            Text(
                                stringResource(R.string.identity_skip),
                                modifier = Modifier.padding(horizontal = 16.dp).testTag("skip"),
                                style = TextStyles.bodyStrongSmall,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    state.title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyles.hint,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    state.subtitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyles.subheading,
                )

                // weight(1f) gives the image all vertical space left after the header and buttons,
                // and ContentScale.Fit scales it to that area without cropping, so the buttons
                // stay at the bottom on any screen height.
                Image(
                    painter = painterResource(state.backgroundImageResId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The primary button always shows; each button's test tag comes from its
                // PrimerButtonState rather than a fixed string.
                Button(
                    state = ButtonState.primary(
                        label = state.primaryButton.text,
                        size = TextSize.FULL_WIDTH,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag(state.primaryButton.testId),
                    onClick = state.primaryButton.onClick,
                )

                // This gap always follows the primary button, but the gap after the tonal button
                // appears only with it, so a screen with only a primary button ends with one 8dp
                // gap.
                Spacer(Modifier.height(8.dp))

                // Optional buttons follow in a fixed order, tonal then text, and each is drawn
                // only when its state is non-null.
                if (state.tonalButton != null) {
                    Button(
                        state = ButtonState(
                            label = state.tonalButton.text,
                            type = ButtonStyle.Tonal,
                            size = TextSize.FULL_WIDTH,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .testTag(state.tonalButton.testId),
                        onClick = state.tonalButton.onClick,
                    )

                    Spacer(Modifier.height(8.dp))
                }

                if (state.textButton != null) {
                    Button(
                        state = ButtonState(
                            label = state.textButton.text,
                            type = ButtonStyle.Text,
                            size = TextSize.FULL_WIDTH,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .testTag(state.textButton.testId),
                        onClick = state.textButton.onClick,
                    )
                }
            }
        }
    }
}

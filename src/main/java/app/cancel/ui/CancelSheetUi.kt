/*
 * Draws the cancel sheet body in Compose from one BadgeState: a grab handle, the badge image,
 * title and description, then a progress bar with progress text while the badge is not completed,
 * then a button block. ButtonSection picks the buttons from completion and voucher status. An
 * unfinished badge gets keep-order and close, a completed badge with an Active voucher gets a
 * redeem button, and any other completed badge gets a disabled status button plus close. User
 * actions leave only through the passed lambdas, and no state is kept here.
 */
package app.cancel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.badge.BadgeImage
import app.badge.BadgeState
import app.badge.OfferStatus
import app.badge.ProgressText
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle2

/**
 * The modifier only shapes the outer column. onRedeem later receives the same s that is drawn
 * here.
 */
@Composable
fun CancelSheet(
    s: BadgeState,
    onRedeem: (BadgeState) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onKeepOrder: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.height(8.dp))

        Image(
            painter = painterResource(R.drawable.grabber_icon),
            contentDescription = "Top handle"
        )

        Spacer(Modifier.height(32.dp))

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BadgeImage(
                state = s,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = s.title,
                style = TextStyles.emphasis
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = if (s.isCompleted()) s.descriptionCompleted else s.description,
                style = TextStyles.subheading,
                textAlign = TextAlign.Center
            )

            // Once completed, the progress bar and text are left out, so a finished badge shows no
            // full bar.
            if (!s.isCompleted()) {
                Spacer(Modifier.height(16.dp))
                ImageSection(s)
                Spacer(Modifier.height(8.dp))
                ProgressText(s, style = TextStyles.progress)
            }

            Spacer(Modifier.height(32.dp))

            ButtonSection(
                state = s,
                onRedeem = onRedeem,
                onDismiss = onDismiss,
                onKeepOrder = onKeepOrder,
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a 180 by 8 dp bar with rounded ends, filled by progress over target.
 */
@Composable
fun ImageSection(
    state: BadgeState,
    modifier: Modifier = Modifier
) {
    // Converting to Float first makes this float division, so progress 3 with target 4 gives 0.75
    // rather than integer 0.
    val progress = state.progress.toFloat() / state.target

    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .width(180.dp)
            .height(8.dp)
            .clip(RoundedCornerShape(38.dp)),
        color = AppColors.progress,
        trackColor = AppColors.progressTrack
    )
}

@Composable
fun ButtonSection(
    state: BadgeState,
    onRedeem: (BadgeState) -> Unit,
    onDismiss: () -> Unit,
    onKeepOrder: () -> Unit
) {
    val completed = state.isCompleted()
    val status = state.voucherState
    val labels = state.ctaLabels

    // Branches are tried in order, so voucherState only matters once the badge is completed.
    when {
        !completed -> {
            // The primary action while in progress keeps the order through onKeepOrder; it never
            // redeems.
            Button(
                state = ButtonState.primary(
                    labels.inProgress
                ),
                onClick = onKeepOrder
            )

            Spacer(Modifier.height(8.dp))

            Button(
                state = ButtonState(
                    label = labels.close,
                    type = ButtonStyle2.Text
                ),
                onClick = onDismiss
            )
        }

        // Only a completed badge with an Active voucher gets a clickable button, which hands the
        // drawn state to onRedeem.
        status == OfferStatus.Active -> {
            Button(
                state = ButtonState.secondary(
                    label = labels.completed
                ),
                onClick = {
                    onRedeem(state)
                }
            )
        }

        else -> {
            Column {
                // Used shows the redeemed label; any other status that is not Active gets the
                // expired label.
                val label =
                    if (status == OfferStatus.Used)
                        labels.redeemed
                    else labels.expired

                // Status-only button: disabled and without an action
                Button(
                    state = ButtonState.secondary(label, enabled = false),
                    onClick = {}
                )

                Spacer(Modifier.height(8.dp))

                // Close sits under the status button and uses the same onDismiss as the
                // in-progress branch.
                Button(
                    state = ButtonState(
                        label = labels.close,
                        type = ButtonStyle2.Text
                    ),
                    onClick = onDismiss
                )
            }
        }
    }
}

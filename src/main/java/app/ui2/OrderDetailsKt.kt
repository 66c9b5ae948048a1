/*
 * Renders an order summary card from YourOrderState. While the state is loading it shows a
 * spinner. Otherwise it shows a column with a header row (title and details button), a row with a
 * call-to-action and end text, a thumbnail strip and a total row. Every string comes from the
 * state already formatted, and the card only lays it out. The two callbacks are wired to two
 * separate buttons: onDetailsClick to the details button and onCardClick to the call-to-action.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import ui.button.TextSize
import ui.button.ButtonStyle
import modifiers.automationTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
internal fun OrderDetailsCard(
    state: YourOrderState,
    modifier: Modifier,
    onDetailsClick: () -> Unit,
    onCardClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The spinner fades in and out, but the content below is gated by a plain if. So when
        // loading ends, the content appears at once while the spinner is still fading, and both
        // overlap in the Box for a moment.
        AnimatedVisibility(state.isLoading) {
            CircularProgressIndicator()
        }
        if (!state.isLoading) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = state.cardTitle,
                        color = AppColors.textPrimary,
                        style = TextStyles.bodyStrong,
                    )
                    // The details button passes onDetailsClick through unchanged.
                    Button(
                        ButtonState(state.buttonTitle, ButtonStyle.Text, TextSize.X_SMALL, true),
                        Modifier.automationTag("orderCardViewDetailsButton"),
                        onDetailsClick,
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onCardClick fires only from this text button, not from a tap anywhere else
                    // on the card.
                    TextButton(onClick = onCardClick) {
                        Text(text = state.cardCta)
                    }
                    Text(
                        text = state.cardSubtitleEndText,
                        color = AppColors.textSecondary,
                        style = TextStyles.body,
                    )
                }

                thumbnailRow(state.thumbnails, state.thumbnailsExtraText)

                // SpaceBetween puts the title-and-VAT group at the start and the total amount at
                // the end, with 8dp of space above the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The nested Row keeps the title and VAT note together, 4dp apart, so the
                    // outer arrangement splits only this group from the amount.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = state.totalTitle,
                            color = AppColors.textPrimary,
                            style = TextStyles.bodyStrong,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = state.vatText,
                            color = AppColors.textSecondary,
                            style = TextStyles.footnote,
                        )
                    }
                    Text(
                        text = state.total,
                        color = AppColors.textPrimary,
                        style = TextStyles.bodyStrong,
                    )
                }
            }
        }
    }
}

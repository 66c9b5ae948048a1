/*
 * Draws the subscription confirmation UI from a MiviViaViewState. MiviViaScreen collects the view
 * model's state flow and hands each value to MiviViaContent, which shows a title, the customer
 * header with the full name, the benefit list and a bottom button. User input goes back only as
 * MiviViaEvent values through the onEvent callback. Because MiviViaContent does not touch the view
 * model, it can be driven by any state and callback.
 */
package com.melvotec.consumer.feature.mivivia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.BorderStroke
import app.agecheck.AppColors
import app.agecheck.TextStyles
import ui.button.Button
import ui.button.ButtonState
import app.compose.foundation.testTag
import subscription.ui.CustomerHeader
import app.mivivia.SubscriptionBenefitUIModel
import app.mivivia.MiviViaViewState
import kotlinx.collections.immutable.ImmutableList

/**
 * Lays out one row per benefit in list order, and draws nothing for an empty list.
 */
@Composable
private fun BenefitRows(
    benefits: ImmutableList<SubscriptionBenefitUIModel>,
) {
    benefits.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // The 4dp padding around the icon box and the 12dp spacer together set the gap between
            // icon and text. The icon is tinted to textPrimary whatever its own colours are.
            Box(modifier = Modifier.padding(4.dp)) {
                Image(
                    painter = painterResource(id = item.iconResId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(color = AppColors.textPrimary)
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Centres the title and subtitle block vertically against the icon's height in the
            // row.
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(
                    text = item.title,
                    style = TextStyles.smallLabel.copy(color = AppColors.textPrimary),
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = item.subtitle,
                    style = TextStyles.heading.copy(color = AppColors.textPrimary),
                )
            }
        }

        // Added after every row, the last one included, so the list ends with a 16dp gap before
        // the column's end.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun MiviViaContent(
    state: MiviViaViewState,
    onEvent: (MiviViaEvent) -> Unit
) {
    // Remembered across recompositions, so the scroll position survives state updates.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(AppColors.background),
    ) {

        // weight(1f) gives this column all the height the button box leaves, so the title, header
        // and benefits scroll inside it while the button stays fixed at the bottom.
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            Text(
                text = stringResource(R.string.subscription_confirm_toast_subscribed),
                style = TextStyles.title.copy(color = AppColors.textPrimary),
                modifier = Modifier
                    .padding(16.dp),
            )
            // Padding comes before the border in the chain, so the 0.5dp rounded outline is drawn
            // inset by 16dp from the column edges.
            CustomerHeader(
                modifier = Modifier
                    .padding(16.dp)
                    .border(
                        BorderStroke(0.5.dp, AppColors.border),
                        RoundedCornerShape(12.dp),
                    ),
                fullName = state.fullName,
            )
            Spacer(modifier = Modifier.height(16.dp))
            BenefitRows(benefits = state.benefits)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // Tests can locate this button by the "start_saving" tag, so renaming the tag breaks
            // them. A click leaves the confirmation the way the flow was entered.
            Button(
                state = ButtonState.primary(
                    label = state.buttonLabel,
                ),
                modifier = Modifier
                    .testTag("start_saving")
                    .fillMaxWidth(),
                onClick = {
                    onEvent.invoke(MiviViaEvent.CloseEvent)
                }
            )
        }
    }
}

@Composable
fun MiviViaScreen(
    viewModel: MiviViaViewModel,
) {
    // Recomposes whenever uiState gets a new value, such as the loaded summary replacing the
    // default state.
    val state by viewModel.uiState.collectAsState()
    MaterialTheme {
        MiviViaContent(
            state = state,
            onEvent = viewModel::onEvent
        )
    }
}

/*
 * Draws the subscription plans screen from the view model's state and sends every user action back
 * as a PaymentEvent through onEvent. The plan rows, pay button and alert dialog all report through
 * the same onAction, so only the view model changes what is shown. The JvmName sets the name of
 * the file's Java class.
 */
@file:JvmName("SubscriptionPlansContent")

package subscriptionplans.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import ui.button.Button
import ui.button.ButtonState

/**
 * The plans screen of the activity: the campaign title and countdown, the plans to pick from, the pay button with
 * the chosen plan's label, and the view model's alert (a refused payment) until its button is tapped.
 */
@Composable
internal fun SubscriptionPlansScreen(viewModel: SubscriptionPlansViewModel) {
    val state = viewModel.taldaLorStateMutable.value
    val onAction = viewModel::onEvent
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // When campaignTitle is null, the title text is left out entirely.
        state.campaignTitle?.let {
            Text(text = it, modifier = Modifier.padding(16.dp), style = TextStyles.title.copy(color = AppColors.textPrimary))
        }
        // Each row reports a pick as SubscriptionPlanSelectedEvent with the value the row passes
        // back. The selection itself is not kept here.
        state.plans.forEach { plan ->
            PlanItemRow(plan = plan, onItemSelected = { onAction(PaymentEvent.SubscriptionPlanSelectedEvent(it)) })
        }
        // The button is disabled when there are no plans or while loading. For example, an empty
        // plan list with isLoading false still gives a disabled button.
        Button(
            state = ButtonState.primary(state.stickyButtonCtaLabel, enabled = state.plans.isNotEmpty() && !state.isLoading),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = { onAction(PaymentEvent.CheckoutClickedEvent) },
        )
    }
    // The dialog sits outside the Column and shows only while alert is set. Dismissing it and
    // tapping OK both send AlertCtaClickedEvent, so it stays until the view model clears the
    // alert.
    state.alert?.let { alert ->
        AlertDialog(
            onDismissRequest = { onAction(PaymentEvent.AlertCtaClickedEvent) },
            title = { Text(alert.title) },
            text = { Text(alert.description) },
            confirmButton = {
                TextButton(onClick = { onAction(PaymentEvent.AlertCtaClickedEvent) }) { Text(stringResource(R.string.ok)) }
            },
        )
    }
}

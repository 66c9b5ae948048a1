/*
 * Composes the plans screen's dialog observer, header image and upgrade button from one
 * TaldaLorState. The dialog is observed only while mdqState is non-null. The button's enabled
 * state follows isPlanSelectable, and a click sends PlanUpgradeClickAction.
 */
package subscriptionplans.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.ObserveDialogState
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

/** Main content of the plans bottom sheet scaffold. */
@Composable
fun PlanScreenContent(
    state: TaldaLorState,
    onAction: (PaymentEvent) -> Unit,
) {
    // remember(onAction) reuses one StatusEventHandler across recompositions and builds a new one
    // only when onAction changes.
    state.mdqState?.let { dialogState ->
        ObserveDialogState(dialogState = dialogState, onAction = remember(onAction) { StatusEventHandler(onAction) })
    }

    ImageSlot(url = state.header)

    SubscriptionCtaButton(enabled = state.isPlanSelectable, onClick = { onAction(PaymentEvent.PlanUpgradeClickAction) })
}

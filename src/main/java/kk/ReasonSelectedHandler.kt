/*
 * Turns a reason click into a ReasonSelected event for the view model, so it can be passed
 * wherever a plain callback is expected.
 */
package kk

import com.melvotec.consumer.feature.subscriptioncancel.reasons.ReasonsEvent
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsViewModel
import ui.button.ButtonSelectionState

class ReasonSelectedHandler(val viewModel: SubscriptionCancelReasonsViewModel) : (ButtonSelectionState) -> Unit {
    override fun invoke(reason: ButtonSelectionState) {
        viewModel.onEvent(ReasonsEvent.ReasonSelected(reason))
    }
}

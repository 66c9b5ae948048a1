package app.story

import ui.button.ButtonSelectionState
import com.melvotec.consumer.feature.subscriptioncancel.reasons.ReasonsEvent
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsViewModel
import h0.A0_2

// Kind 0 stores a float value in the target state; any other kind submits the selected cancel reason
class CallbackAdapter(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Throws unless the target is A0_2 and the argument is a Float; a null argument also
            // throws.
            0 -> (target as A0_2).w(p1 as Float)

            else -> {
                // Every kind other than 0 lands here, so the target must be the reasons view
                // model.
                val viewModel = target as SubscriptionCancelReasonsViewModel
                viewModel.onEvent(ReasonsEvent.SubmitClicked(p1 as ButtonSelectionState))
            }
        }
    }
}

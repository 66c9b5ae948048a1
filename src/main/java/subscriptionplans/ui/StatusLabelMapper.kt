package subscriptionplans.ui

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

/** Uses the name of the [TaldaLorState.LoadState] as the content key of the animated content */
class StatusLabelMapper : (TaldaLorState.LoadState) -> String {
    /**
     * Load states with equal names share a key, so switching between them does not animate.
     */
    override fun invoke(state: TaldaLorState.LoadState) = state.name
}

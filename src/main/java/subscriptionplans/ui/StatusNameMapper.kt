package subscriptionplans.ui

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

/**
 * Maps a subscription plan load state to its enum name.
 */
class StatusNameMapper : (TaldaLorState.LoadState) -> String {
    /**
     * Returns the state's name, so renaming a state changes this label.
     */
    override fun invoke(status: TaldaLorState.LoadState): String = status.name
}

/*
 * Turns a click event into an acknowledgement action that carries the sku, new count and tracking
 * origin held in the given state.
 */
package app.lambdas2

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction
import feature.substitutes.jobs.MdqReachedState

/**
 * Sends [SubstitutesAction.MdqAcknowledged] for the given state when the primary button is clicked.
 */
internal class SubstituteActionHandler(
    private val onEvent: (SubstitutesAction) -> Unit,
    private val state: MdqReachedState,
) : Function1<ButtonClickEvent, Unit> {
    override fun invoke(action: ButtonClickEvent) {
        // Other click kinds are ignored, so only the primary button sends the acknowledgement.
        if (action is ButtonClickEvent.PrimaryButtonClick) {
            onEvent(
                SubstitutesAction.MdqAcknowledged(
                    sku = state.sku,
                    quantity = state.newCount,
                    trackingOrigin = state.trackingOrigin,
                ),
            )
        }
    }
}

/*
 * Converts each RetryDecision into a TrackingEvent for the held tile state and forwards it to
 * onAction.
 */
package app.product2

import app.sync.RetryDecision

public class StepperActionHandler(
    private val onAction: (TrackingEvent) -> Unit,
    private val state: ProductTileState
) : (RetryDecision) -> Unit {
    override fun invoke(stepperAction: RetryDecision) {
        stepperAction
            .toTrackingEvent(state)
            .also(onAction::invoke)
    }
}

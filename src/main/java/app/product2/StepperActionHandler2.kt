package app.product2

import app.sync.RetryDecision

/**
 * Converts stepper actions to a TrackingEvent for the given tile state
 * and passes it to onAction.
 */
class StepperActionHandler2(
    val onAction: (TrackingEvent) -> Unit,
    val state: ProductTileState
) : (RetryDecision) -> Unit {

    override fun invoke(
        stepperAction: RetryDecision
    ) {
        // Uses the state captured at construction, so a changed tile needs a new handler.
        val event = stepperAction.toTrackingEvent(state)
        onAction(event)
    }
}

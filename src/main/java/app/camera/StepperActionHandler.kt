/*
 * Passes on only Backoff decisions, giving the action their delayMillis as an Int. Other decisions
 * do nothing.
 */
package app.camera

import app.sync.RetryDecision

class StepperActionHandler(private val action: (Int) -> Unit) : (RetryDecision) -> Unit {

    override fun invoke(stepperAction: RetryDecision) {
        (stepperAction as? RetryDecision.Backoff)?.delayMillis?.let {
            action.invoke(it.toInt())
        }
    }
}

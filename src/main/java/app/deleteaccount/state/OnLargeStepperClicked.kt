package app.deleteaccount.state

import app.action2.StepperClick

/**
 * Action carrying the current count as a Long and the StepperClick that was made.
 */
internal data class OnLargeStepperClicked(
    val currentCount: Long,
    val stepperClick: StepperClick,
) : PdpAction

package app.action2

import app.checkout2.CountEvent
import androidx.compose.runtime.MutableLongState
import app.sync.RetryDecision
import stepper.StepperConfig

/**
 * Runs on plus. Delivery state is checked before maxCount, so any delivery state blocks the
 * change.
 */
class IncrementAction(
    val state: StepperConfig,
    val onChange: (RetryDecision) -> Unit,
    val counter: MutableLongState,
    val secondaryCounter: MutableLongState
) : () -> Unit {
    override fun invoke() {
        val current = counter.longValue
        val new = current + 1
        if (this.state.deliveryState != null) {
            //IF WE HAVE A DELIVERY STATE, ABANDON
            this.onChange(RetryDecision.Abandon(this.state.deliveryState, CountEvent.CountUpdate(new)))
            return
        }
        if (current == this.state.maxCount) {
            //IF CURRENT VALUE == MAX VALUE, DELAY WITH THE SAME VALUE
            this.onChange(RetryDecision.Delay(current))
            return
        }
        //IF NO STATE THAT PREVENTS INC/DEC NORMALLY
        if (this.state.isPrimary == false) {
            //UPDATE SECONDARY COUNTER
            this.secondaryCounter.longValue = this.secondaryCounter.longValue + 1
            return
        } else {
            this.counter.longValue = new
            return
        }
    }
}

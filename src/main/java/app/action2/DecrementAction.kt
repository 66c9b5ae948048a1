package app.action2

import app.checkout2.CountEvent
import app.checkout2.DeliveryState
import androidx.compose.runtime.MutableLongState
import app.sync.RetryDecision
import stepper.StepperConfig

class DecrementAction(
    val state: StepperConfig,
    val onChange: (RetryDecision) -> Unit,
    val counter: MutableLongState,
    val secondaryCounter: MutableLongState
) : () -> Unit {
    override fun invoke() {
        // Nothing is written and onChange is not called when the count is at or below minCount.
        val current = if (this.state.isPrimary != false) counter.longValue else secondaryCounter.longValue
        val new = current - 1
        val error = this.state.deliveryState
        // Only these two states abandon. Any other delivery state still decrements, unlike
        // IncrementAction.
        val hasOnAreaError = error is DeliveryState.NotInDeliveryArea || error is DeliveryState.NoAddress
        if (error != null && hasOnAreaError) {
            //IF WE HAVE A DELIVERY STATE ERROR, ABANDON
            this.onChange(RetryDecision.Abandon(error, CountEvent.CountUpdate(new)))
            return
        } else if (current <= this.state.minCount) {
            //IF CURRENT VALUE <= MIN VALUE, DO NOTHING
        } else {
            //IF NO STATE THAT PREVENTS INC/DEC NORMALLY
            if (this.state.isPrimary != false) {
                // A null isPrimary counts as primary, as in IncrementAction. Both counters get the
                // primary value minus one.
                this.counter.longValue = new
                return
            } else {
                //UPDATE THE SECONDARY COUNTER
                this.secondaryCounter.longValue = new
                return
            }
        }
    }
}

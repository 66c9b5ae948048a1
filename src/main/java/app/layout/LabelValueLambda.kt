/*
 * Two callbacks chosen by kind: 0 forwards a TrackingEvent to the captured handler, and any other
 * kind copies the voucher state with applying cleared and the view model's lazy resource as its
 * error message.
 */
package app.layout

import app.product2.TrackingEvent
import app.ui.callbacks2.VoucherInputState
import app.voucher2.CheckoutVoucherViewModel

// Several small callbacks share this class; [kind] selects which one runs.
internal class LabelValueLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (captured as (TrackingEvent) -> Unit)(value as TrackingEvent)
        else -> (value as VoucherInputState).copy(
            isApplying = false,
            errorMessage = (captured as CheckoutVoucherViewModel).lazyResource.value as String?,
        )
    }
}

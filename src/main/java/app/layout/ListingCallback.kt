/*
 * Four callbacks chosen by kind: 0 forwards a TrackingEvent, 1 passes a nullable Long to g2_2, 2
 * copies b from u0_2 onto the argument, and others return a voucher state holding the captured
 * code.
 */
package app.layout

import app.product2.TrackingEvent
import app.ui.callbacks2.VoucherInputState
import app.ui.content.g2_2
import ku.a_2
import mu.u0_2

// Several small callbacks share this class; [kind] selects which one runs.
internal class ListingCallback(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (captured as (TrackingEvent) -> Unit)(value as TrackingEvent)
        1 -> {
            (captured as g2_2).a(value as Long?)
            // Kinds 1 and 2 give Unit, not the call's result.
            Unit
        }
        2 -> {
            (value as a_2).b = (captured as u0_2).b
            Unit
        }
        else -> (value as VoucherInputState).copy(code = captured as String, isApplying = false)
    }
}

package app.layout

import app.product2.TrackingEvent
import d1.H_2
import d1.L_2

// Several small callbacks share this class; [kind] selects which one runs.
internal class ErrorReportLambda(val captured: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kind 0 forwards a TrackingEvent; every other kind passes the captured String and the
        // value to H_2.h.
        when (kind) {
            0 -> (captured as (TrackingEvent) -> Unit)(value as TrackingEvent)
            else -> H_2.h(captured as String, value as L_2)
        }
    }
}

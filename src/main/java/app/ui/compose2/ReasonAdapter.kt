/*
 * Wraps a chosen reason in a select-reason event and forwards it to the event handler.
 */
package app.ui.compose2

import app.order.ReasonWrapper
import app.support.events.ReportReasonEvent

class ReasonAdapter(
    private val onEvent: (ReportReasonEvent) -> Unit
) : (ReasonWrapper) -> Unit {
    override operator fun invoke(reason: ReasonWrapper) {
        onEvent(ReportReasonEvent.ReportReasonSelectReason(reason))
    }
}

/*
 * Click handler forwarding ReportReasonCloseReport to the handler on every invocation.
 */
package app.ui.compose2

import app.support.events.ReportReasonEvent

class DispatchDefault(
    private val handler: (ReportReasonEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.handler(ReportReasonEvent.ReportReasonCloseReport)
    }
}

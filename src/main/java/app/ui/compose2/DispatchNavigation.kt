/*
 * Click handler forwarding ReportReasonSaveAndReportReason to the handler on every invocation.
 */
package app.ui.compose2

import app.support.events.ReportReasonEvent

class DispatchNavigation(
    private val handler: (ReportReasonEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.handler(ReportReasonEvent.ReportReasonSaveAndReportReason)
    }
}

package app.ui.compose2

import app.support.events.ReportImageEvent

/**
 * Click handler sending CloseReport; remember keyed on handler reuses one instance.
 */
class DispatchAction(
    private val handler: (ReportImageEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.handler(ReportImageEvent.CloseReport)
    }
}

package app.ui.compose2

import app.support.events.ReportImageEvent

/**
 * Click handler sending SaveAndReportImage; remember keyed on handler keeps one instance.
 */
class DispatchClose(
    private val handler: (ReportImageEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.handler(ReportImageEvent.SaveAndReportImage)
    }
}

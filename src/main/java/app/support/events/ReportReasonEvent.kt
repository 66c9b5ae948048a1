/*
 * Gathers report-reason actions under one event type; selecting a reason and updating a quantity
 * carry data.
 */
package app.support.events

import app.order.ReasonWrapper

interface ReportReasonEvent {
    data object Load : ReportReasonEvent

    data class SelectReason(
        val reason: ReasonWrapper,
    ) : ReportReasonEvent

    /**
     * Quantity is an unchecked Int, so zero or negative values reach whoever handles the event.
     */
    data class UpdateProductQuantity(
        val quantity: Int,
    ) : ReportReasonEvent

    data object SaveAndReportReason : ReportReasonEvent

    data object CloseReport : ReportReasonEvent
}

/*
 * Gathers image-report actions under one event type; only the upload action carries data.
 */
package app.support.events

interface ReportImageEvent {
    data object Load : ReportImageEvent

    /**
     * imageName may be null, so an upload event can name no image.
     */
    data class UploadImage(
        val imageName: String?,
    ) : ReportImageEvent

    data object ClearError : ReportImageEvent

    data object NavigateToSettings : ReportImageEvent

    data object SaveAndReportImage : ReportImageEvent

    data object CloseReport : ReportImageEvent
}

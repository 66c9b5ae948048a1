/*
 * Declares the analytics calls for the help-center order and item reporting flow; only
 * trackStandardButtonClick returns a value (a nullable Unit), and the rest return nothing.
 */
package app.helpcenter.tracking

interface HelpCenterTracker {
    fun trackOrderFlow(eventOrigin: String)
    fun trackOrderChosen(orderId: String, delivered: Boolean)
    fun trackOrderItems(screenName: String)
    fun trackStandardButtonClick(): Unit?
    fun trackOrderItemsSaveAndReport()
    fun trackItemChosen(productSku: String)
    fun trackItemSubmit()
    fun trackItemReasons(screenName: String)
    fun trackItemSaveAndReport()
    fun trackItemPhotoUploaded(screenName: String, quantity: Int, reason: String, isPhotoUploaded: Boolean)
}

/*
 * Input for OrderTrackingNotificationBuilder: order id, texts, progress and cancellation flag.
 */
package app.ordertracking.notification

data class OrderTrackingNotificationData(
    val orderId: String,
    val title: String,
    val progress: Int,
    val etaMessage: String,
    val orderCancelled: Boolean,
)

/*
 * Turns Braze push payloads that carry order data into order tracking notifications built by
 * OrderTrackingNotificationBuilder.
 */
package app.braze

import android.app.Notification
import com.braze.IBrazeNotificationFactory
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import app.ordertracking.notification.OrderTrackingNotificationBuilder
import app.ordertracking.notification.OrderTrackingNotificationData

class OrderNotificationFactory(
    private val orderProgressNotifier: OrderTrackingNotificationBuilder,
) : IBrazeNotificationFactory {
    // Payloads without complete order data fall back to Braze's default notification.
    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        // Each extra is cast with as String?, so a value present with another type throws instead
        // of falling back.
        val orderId = payload.extras["order_id"] as String?
            ?: return BrazeNotificationFactory.instance.createNotification(payload)

        val title = payload.extras["title"] as String?
            ?: return BrazeNotificationFactory.instance.createNotification(payload)

        val rawProgressValue = payload.extras["progress"]
            as String? ?: return BrazeNotificationFactory.instance.createNotification(payload)

        // A progress of "45" becomes 45, while "45%" or "" gives null and so the default
        // notification.
        val progress = rawProgressValue.toIntOrNull()
            ?: return BrazeNotificationFactory.instance.createNotification(payload)

        val eta = payload.extras["eta_title"] as String?
        val isCancelled = (payload.extras["order_cancelled"] as String?).toBoolean()

        return orderProgressNotifier.buildNotification(
            OrderTrackingNotificationData(orderId = orderId, title = title, progress = progress, etaMessage = eta.orEmpty(), orderCancelled = isCancelled)
        )
    }
}

/*
 * On click, builds an order tracking notification from fixed sample data (half-way progress, not
 * cancelled) through the activity's orderTrackingNotificationHelper, then posts it.
 */
package app.showcase.callbacks

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.melvotec.consumer.feature.showcase.DebugScreenActivity
import app.ordertracking.notification.OrderTrackingNotificationData

class OrderNotificationClickListener(private val activity: DebugScreenActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val notification = activity.orderTrackingNotificationHelper.buildNotification(
            orderTrackingNotificationData = OrderTrackingNotificationData(
                progress = 50,
                orderId = "de-ber-n03d-xqdw",
                title = "Your order is on the way",
                etaMessage = "Estimated delivery at: 12:00-12:30",
                orderCancelled = false
            )
        )

        NotificationManagerCompat.from(activity).apply {
            // The id is fixed, so repeated clicks replace the earlier notification with that id
            // rather than adding new ones.
            notify(1001, notification)
        }
    }
}

/*
 * Turns an OrderTrackingNotificationData into a status Notification without posting it. The data
 * fills a custom RemoteViews layout with the title, ETA text and a progress image chosen from
 * progress ranges. Progress and the cancelled flag then decide the tap destination and whether the
 * notification can be dismissed. The channel is registered on every call before the builder uses
 * its id, so callers need no setup order.
 */
package app.ordertracking.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.Screen
import androidx.core.app.NotificationChannelCompat
import app.di2.BaseApplication
import com.melvotec.consumer.commonsui.base.Route
import com.pickery.app.R

class OrderTrackingNotificationBuilder(private val context: BaseApplication) {
    fun buildNotification(data: OrderTrackingNotificationData): Notification {
        val orderId = data.orderId
        val title = data.title
        val progress = data.progress
        val text = data.etaMessage
        val isOrderCancelled = data.orderCancelled
        // A new RemoteViews is made per call, so nothing from an earlier notification carries
        // over.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_happy_delivery_timer)
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_corner_text, text)
        // The corner text view's visibility changes only for an empty ETA; otherwise the layout's
        // own setting stays.
        if (text.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_corner_text, 8)
        }
        // When cancelled, no progress image is set and the progress bar view's visibility is
        // changed instead.
        if (isOrderCancelled) {
            remoteViews.setViewVisibility(R.id.progress_bar, 8)
        } else {
            // Ranges share their end values and the first match wins, so 33 gives the first image
            // and 50 the second. Values below 0 or above 100 match no branch and leave the
            // layout's default image.
            if (progress in 0..33) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_01_25
                )
            } else if (progress in 33..50) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_02_33
                )
            } else if (progress in 50..63) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_03_50
                )
            } else if (progress in 63..77) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_04_65
                )
            } else if (progress in 77..89) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_05_75
                )
            } else if (progress in 89..95) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_06_85
                )
            } else if (progress in 95..100) {
                remoteViews.setImageViewResource(
                    R.id.progress_bar, R.drawable.png_delivery_img_07_100
                )
            }
        }

        // Only exactly 100 opens order details; 96 to 99 already show the last image but still use
        // the deep link with the order id.
        val route: Route = if (progress == 100) {
            Route.OrderDetail(orderId = orderId)
        } else {
            Route.ScreenRoute(
                screen = Screen.DeepLink.instance, argument = orderId,
            )
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent has its
        // extras replaced instead of a new one being made; FLAG_IMMUTABLE stops the receiver from
        // changing the intent.
        val pendingIntent = PendingIntent.getActivity(context,
            0,
            route.toIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Re-creating a channel with an existing id does not change its importance; only the name
        // and description are updated.
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH).apply {
            setName(context.getString(R.string.order_tracking_notification_channel_label))
            setDescription(context.getString(R.string.order_tracking_notification_channel_description))
        }.build()

        NotificationManagerCompat.from(context).createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, channel.id).apply {
            // The system draws the standard header around the custom content view.
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setSmallIcon(R.drawable.ic_notification_badge)
            setContentTitle(title)
            setCustomContentView(remoteViews)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setCategory(NotificationCompat.CATEGORY_STATUS)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)

            // Ongoing is set only on API 34 and up; the later call below overrides it to false, so
            // finished or cancelled notifications are never ongoing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setOngoing(true)
            }
            // once the timer has finished or the order is cancelled, the notification becomes dismissible
            if (progress == 100 || isOrderCancelled) {
                setOngoing(false)
                setAutoCancel(true)
            }
        }

        return builder.build()
    }

    private companion object {
        const val CHANNEL_ID = "orderTrackingChannel"
    }
}

package settings

import analytics2.AdjustInitializer
import android.app.Notification
import android.os.Bundle
import androidx.core.os.bundleOf
import app.di2.BaseApplication
import app.ordertracking.notification.OrderTrackingNotificationBuilder
import com.braze.Braze
import com.braze.models.push.BrazeNotificationPayload
import com.melvotec.consumer.feature.order.details.OrderDetailsActivity
import data.CartRepositoryTest
import data.stubComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A push message about an order, through the notification factory Braze's start (from the app's SDK start) registers: it
 * builds the ongoing order-progress notification with the message's title; at 100 % the
 * notification can be dismissed and opens the order's details for the message's order id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderNotificationTest {

    @Test
    fun anOrderPushBuildsTheProgressNotificationThatOpensTheOrder() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val component = stubComponent(server.port)
            // As the app's start does: Braze, then Adjust (whose service can't be had here).
            AdjustInitializer(app, component.deviceSyncManagerProvider.get(), component.sessionStoreProvider.get(),
                OrderTrackingNotificationBuilder(app), component.appConfigProvider.get()).start { }
            fun push(progress: String): Notification = Braze.customBrazeNotificationFactory!!.createNotification(
                BrazeNotificationPayload(Bundle(), bundleOf("order_id" to ORDER, "title" to "Your order is on its way", "progress" to progress), app),
            )!!

            val onItsWay = push("40")
            assertEquals("Your order is on its way", onItsWay.extras.getCharSequence(Notification.EXTRA_TITLE))
            assertEquals("orderTrackingChannel", onItsWay.channelId)
            assertTrue(onItsWay.flags and Notification.FLAG_ONGOING_EVENT != 0)

            val delivered = push("100")
            val opens = shadowOf(delivered.contentIntent).savedIntent
            assertEquals(OrderDetailsActivity::class.java.name, opens.component!!.className)
            assertEquals(ORDER, opens.getStringExtra("KEY_ORDER_ID"))
            assertFalse(delivered.flags and Notification.FLAG_ONGOING_EVENT != 0)
            assertTrue(delivered.flags and Notification.FLAG_AUTO_CANCEL != 0)
        }
    }

    private companion object {
        const val ORDER = "7d0c3b52-0003-4c1e-9a51-0a0000000003"
    }
}

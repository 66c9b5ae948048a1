/*
 * Wires Braze into the app when an instance is built. It registers Braze's activity lifecycle
 * listener and subscribes a SessionStateSubscriber that reaches back to this object's
 * deviceSyncManager. It also installs the Coil-backed image loader and the order notification
 * factory.
 */
package app.braze

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.melvotec.consumer.feature.splash.DeepLinkSplashActivity
import com.melvotec.consumer.feature.splash.LauncherSplashActivity
import authapi.SessionStore
import app.ordertracking.notification.OrderTrackingNotificationBuilder

class BrazeInitializer(
    application: Application,
    val deviceSyncManager: DeviceSyncManager,
    sessionStore: SessionStore,
    orderTrackingNotificationBuilder: OrderTrackingNotificationBuilder
) {
    init {
        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true, true, setOf(LauncherSplashActivity::class.java, DeepLinkSplashActivity::class.java),
            )
        )
        val braze = Braze.getInstance(application.applicationContext)
        // Passing this from init works because deviceSyncManager, a constructor property, is
        // assigned before the init block runs.
        braze.subscribeToSessionUpdates(SessionStateSubscriber(this, application))
        braze.imageLoader = BrazeImageLoader()
        Braze.customBrazeNotificationFactory = OrderNotificationFactory(orderTrackingNotificationBuilder)
    }
}

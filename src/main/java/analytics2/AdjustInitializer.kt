/*
 * Starts attribution tracking: it constructs a Braze initializer, builds a production Adjust
 * config, asks Adjust for the adid into a holder that the attribution-change listener also
 * receives, attaches a deferred deeplink listener, and then initializes the SDK. Each attribution
 * change is passed to the caller's onAttribution.
 */
package analytics2

import android.app.Application
import app.attribution.AdidCallback
import app.attribution.AdidHolder
import app.attribution.AdjustAttributionWrapper
import app.attribution.AttributionListener as AttributionChangedListener
import app.attribution.DeferredDeeplinkListener
import app.braze.BrazeInitializer
import app.braze.DeviceSyncManager
import app.ordertracking.notification.OrderTrackingNotificationBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import app.config.AppConfig
import authapi.SessionStore

class AdjustInitializer(
    private val application: Application,
    private val deviceSyncManager: DeviceSyncManager,
    private val sessionStore: SessionStore,
    private val orderTrackingNotificationBuilder: OrderTrackingNotificationBuilder,
    appConfig: AppConfig
) : AttributionListener {

    override fun start(onAttribution: (AdjustAttributionWrapper) -> Unit) {
        BrazeInitializer(application, deviceSyncManager, sessionStore, orderTrackingNotificationBuilder)
        val adidHolder = AdidHolder()
        val config = AdjustConfig(application, "ADJUST_APP_TOKEN", "production")
        Adjust.getAdid(AdidCallback(adidHolder))
        config.setOnDeferredDeeplinkResponseListener(DeferredDeeplinkListener())
        config.setOnAttributionChangedListener(AttributionChangedListener(adidHolder, onAttribution))
        // Both listeners are set on config before this call, since initSdk takes the config as it
        // stands.
        Adjust.initSdk(config)
    }
}

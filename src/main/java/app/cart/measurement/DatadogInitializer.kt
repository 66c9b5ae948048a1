package app.cart.measurement

import android.content.Context
import app.auth.session.SessionState
import auth.SessionChecker
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration

/**
 * Starts Datadog at app start, as SdkInitializer's inlined SDK code did, through the SDK's public
 * calls: the default core (client token, env "prod", service "consumer-android", EU1 site) with
 * tracking consent granted, then logs, RUM and tracing, and the signed-in user's id when a session is
 * logged in.
 */
class DatadogInitializer(
    private val appContext: Context,
    private val sessionChecker: SessionChecker,
) : Action2 {
    override fun invoke() {
        val configuration = Configuration.Builder("<DATADOG_CLIENT_TOKEN>", "prod", "", "consumer-android")
            .useSite(DatadogSite.EU1)
            .build()
        Datadog.initialize(appContext, configuration, TrackingConsent.GRANTED)
        // The feature registered between the core and RUM: logs, which DatadogLogger writes to.
        Logs.enable(LogsConfiguration.Builder().build())
        Rum.enable(RumConfiguration.Builder("<DATADOG_APPLICATION_ID>").build())
        Trace.enable(TraceConfiguration.Builder().build())
        (sessionChecker.getSessionState() as? SessionState.LoggedIn)?.let {
            Datadog.setUserInfo(it.user.id.value)
        }
    }
}

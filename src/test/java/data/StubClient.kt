package data

import android.app.Application
import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.config.AppConfig
import app.debug.SharedPreferencesDebugSettings
import app.di2.AppComponent
import app.di2.BaseApplication
import app.network2.ApiClient
import authapi.SessionStore
import com.segment.analytics.kotlin.android.Analytics
import com.squareup.moshi.Moshi
import org.robolectric.RuntimeEnvironment
import tracking.TrackingIdProvider

/**
 * The app's HTTP client (ApiClient with its interceptors) pointed at the stub server on [port]
 * through the debug port setting, as the splash points it. No analytics traffic leaves the machine.
 */
fun stubClient(
    app: Application,
    port: Int,
    sessionStore: SessionStore = SessionStore(app),
    moshi: Moshi = Moshi.Builder().build(),
): ApiClient {
    val settings = SharedPreferencesDebugSettings(app, AppConfig(app))
    settings.setWiremockPort(port)
    val analytics = Analytics("test", app) {
        cdnHost = "localhost:9/v1"
        apiHost = "localhost:9/v1"
        autoAddSegmentDestination = false
    }
    return ApiClient(settings, sessionStore, analytics, TrackingIdProvider(app), moshi)
}

/** A remote logger that drops everything. */
object NoLogger : RemoteLogger {
    override fun info(message: String, attributes: Map<String, Any?>) = Unit
    override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) = Unit
    override fun warn(message: String, attributes: Map<String, Any?>) = Unit
    override fun networkError(error: NetworkError) = Unit
}

/**
 * The app's component on the stub server's [port], as the splash points it. The SDKs' off-machine
 * traffic (Segment) goes to a closed local port.
 */
fun stubComponent(port: Int): AppComponent {
    for (scheme in listOf("http", "https")) {
        System.setProperty("$scheme.proxyHost", "127.0.0.1")
        System.setProperty("$scheme.proxyPort", "9")
    }
    System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
    return AppComponent(RuntimeEnvironment.getApplication() as BaseApplication).also {
        it.debugPreferencesProvider.get().setWiremockPort(port)
    }
}

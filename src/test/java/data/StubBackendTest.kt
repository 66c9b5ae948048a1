package data

import android.app.Application
import api.ApiResult
import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.config.AppConfig
import app.customer.CustomerApi
import app.customer.CustomerRemoteSource
import app.customer.loginWithEmail
import app.debug.SharedPreferencesDebugSettings
import app.di.AddressFormConfig
import app.network2.ApiClient
import authapi.BackendAuthApi
import authapi.LoginResult
import authapi.SessionStore
import com.segment.analytics.kotlin.android.Analytics
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.id.SessionIdSource
import start.StubServerProcess
import tracking.TrackingIdProvider

/**
 * The customer remote source and the session against the stub backend, through the app's client:
 * the base URL comes from the stored mock server port, a refused login comes back as the error
 * body's code, and the token of a good login is sent as the bearer token to read the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StubBackendTest {

    @Test
    fun emailLoginAndSessionThroughTheClient() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val settings = SharedPreferencesDebugSettings(app, AppConfig(app))
            settings.setWiremockPort(server.port)
            val sessionStore = SessionStore(app)
            val analytics = Analytics("test", app) {
                // No analytics traffic leaves the machine.
                cdnHost = "localhost:9/v1"
                apiHost = "localhost:9/v1"
                autoAddSegmentDestination = false
            }
            val client = ApiClient(settings, sessionStore, analytics, TrackingIdProvider(app), Moshi.Builder().build())
            val customerApi = client.create(CustomerApi::class.java)
            val locale = object : SessionIdSource {
                override suspend fun getSessionId() = "en-DE"
            }
            val remote = CustomerRemoteSource(customerApi, NoLogger, AddressFormConfig(), locale)

            val refused = remote.loginWithEmail("anna@shop.example", "wrong")
            assertEquals("invalid_credentials", (refused as ApiResult.Error).error.code)

            val token = (remote.loginWithEmail("anna@shop.example", "apples-and-pears") as ApiResult.Success).value
            val login = BackendAuthApi(sessionStore, customerApi, locale).resolveUser(token)
            val user = (login as LoginResult.SuccessResult).user
            assertEquals("anna@shop.example", user.email)
            assertEquals("Anna Berger", user.name)
            assertEquals(token, sessionStore.getToken()?.value)
        }
    }

    private object NoLogger : RemoteLogger {
        override fun info(message: String, attributes: Map<String, Any?>) = Unit
        override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) = Unit
        override fun warn(message: String, attributes: Map<String, Any?>) = Unit
        override fun networkError(error: NetworkError) = Unit
    }
}

package data

import android.app.Application
import api.WaitlistRepository
import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.config.AppConfig
import app.debug.SharedPreferencesDebugSettings
import app.di.AddressFormConfig
import app.network2.ApiClient
import authapi.SessionStore
import com.melvotec.consumer.api.WaitlistService
import com.segment.analytics.kotlin.android.Analytics
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pdt.info.EmailSubmitter
import pdt.info.InvalidEmailError
import pdt.info.Success
import start.StubServerProcess
import tracking.TrackingIdProvider

/**
 * Joining the waitlist from outside the delivery area: the address goes to the backend under its
 * own fields, and only the backend's invalid-e-mail code is reported as an invalid e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WaitlistSignUpTest {

    @Test
    fun signUpAndInvalidEmail() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val settings = SharedPreferencesDebugSettings(app, AppConfig(app))
            settings.setWiremockPort(server.port)
            val analytics = Analytics("test", app) {
                cdnHost = "localhost:9/v1"
                apiHost = "localhost:9/v1"
                autoAddSegmentDestination = false
            }
            val client = ApiClient(settings, SessionStore(app), analytics, TrackingIdProvider(app), Moshi.Builder().build())
            val submitter = EmailSubmitter(WaitlistRepository(client.create(WaitlistService::class.java), NoLogger, AddressFormConfig()))

            assertEquals(Success, submitter.submitEmail("lena@shop.example", "80331", "DE", "Munich", "Marienplatz 1"))
            assertEquals(InvalidEmailError, submitter.submitEmail("lena-at-shop", "80331", "DE", "Munich", "Marienplatz 1"))
        }
    }

    private object NoLogger : RemoteLogger {
        override fun info(message: String, attributes: Map<String, Any?>) = Unit
        override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) = Unit
        override fun warn(message: String, attributes: Map<String, Any?>) = Unit
        override fun networkError(error: NetworkError) = Unit
    }
}

package data

import android.app.Application
import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.config.AppConfig
import app.customer.CustomerApi
import app.debug.SharedPreferencesDebugSettings
import app.network2.ApiClient
import auth.AuthRepositoryImpl
import auth.EmailAlreadyTakenError
import auth.SignUpUseCase
import auth.Success
import authapi.BackendAuthApi
import authapi.SessionStore
import com.melvotec.consumer.api.SignUpService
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
import userapi.SignUpServiceClient

/**
 * Sign-up through the app's client against the stub backend: a new e-mail is signed up and signed
 * in with the token it gets; an e-mail that has an account is refused as taken, not as a general error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SignUpTest {

    @Test
    fun newEmailSignsInTakenEmailRefused() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val settings = SharedPreferencesDebugSettings(app, AppConfig(app))
            settings.setWiremockPort(server.port)
            val sessionStore = SessionStore(app)
            val analytics = Analytics("test", app) {
                cdnHost = "localhost:9/v1"
                apiHost = "localhost:9/v1"
                autoAddSegmentDestination = false
            }
            val client = ApiClient(settings, sessionStore, analytics, TrackingIdProvider(app), Moshi.Builder().build())
            val locale = object : SessionIdSource {
                override suspend fun getSessionId() = "en-DE"
            }
            val authApi = BackendAuthApi(sessionStore, client.create(CustomerApi::class.java), locale)
            val signUp = SignUpUseCase(authApi, SignUpServiceClient(client.create(SignUpService::class.java), NoLogger),
                locale, AuthRepositoryImpl(authApi))

            val result = signUp.signUp("lena@shop.example", "secret-pw", "Lena[vendor]Vogel")
            assertEquals("lena@shop.example", (result as Success).user.email)
            assertEquals(EmailAlreadyTakenError, signUp.signUp("anna@shop.example", "secret-pw", "Anna[vendor]Berger"))
        }
    }

    private object NoLogger : RemoteLogger {
        override fun info(message: String, attributes: Map<String, Any?>) = Unit
        override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) = Unit
        override fun warn(message: String, attributes: Map<String, Any?>) = Unit
        override fun networkError(error: NetworkError) = Unit
    }
}

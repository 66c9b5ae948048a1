package data

import android.app.Application
import api.SignUpRepositoryImpl
import app.di.AddressFormConfig
import app.customer.CustomerApi
import auth.AuthRepositoryImpl
import auth.EmailAlreadyTakenError
import auth.SignUpUseCase
import auth.Success
import authapi.BackendAuthApi
import authapi.SessionStore
import com.melvotec.consumer.api.SignUpService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.id.SessionIdSource
import start.StubServerProcess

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
            val sessionStore = SessionStore(app)
            val client = stubClient(app, server.port, sessionStore)
            val locale = object : SessionIdSource {
                override suspend fun getSessionId() = "en-DE"
            }
            val authApi = BackendAuthApi(sessionStore, client.create(CustomerApi::class.java), locale)
            val signUp = SignUpUseCase(authApi, SignUpRepositoryImpl(client.create(SignUpService::class.java), AddressFormConfig(), NoLogger),
                locale, AuthRepositoryImpl(authApi))

            val result = signUp.signUp("lena@shop.example", "secret-pw", "Lena[vendor]Vogel")
            assertEquals("lena@shop.example", (result as Success).user.email)
            assertEquals(EmailAlreadyTakenError, signUp.signUp("anna@shop.example", "secret-pw", "Anna[vendor]Berger"))
        }
    }
}

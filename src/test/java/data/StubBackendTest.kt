package data

import android.app.Application
import api.ApiResult
import app.customer.CustomerApi
import app.customer.CustomerRemoteSource
import app.customer.loginWithEmail
import app.di.AddressFormConfig
import authapi.BackendAuthApi
import authapi.LoginResult
import authapi.SessionStore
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
 * The customer remote source and the session against the stub backend, through the app's client:
 * the base URL comes from the stored mock server port, a refused login comes back as the error
 * body's code, and the token of a good login is sent as the bearer token to read the profile; a
 * refresh that can't reach the backend keeps the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StubBackendTest {

    @Test
    fun emailLoginAndSessionThroughTheClient() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val sessionStore = SessionStore(app)
            val client = stubClient(app, server.port, sessionStore)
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

    @Test
    fun refreshThatCannotReachTheBackendKeepsTheSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val sessionStore = SessionStore(app)
        val locale = object : SessionIdSource {
            override suspend fun getSessionId() = "en-DE"
        }
        val auth = StubServerProcess.start().use { server ->
            val customerApi = stubClient(app, server.port, sessionStore).create(CustomerApi::class.java)
            val token = (CustomerRemoteSource(customerApi, NoLogger, AddressFormConfig(), locale)
                .loginWithEmail("anna@shop.example", "apples-and-pears") as ApiResult.Success).value
            BackendAuthApi(sessionStore, customerApi, locale).apply { resolveUser(token) }
        }
        // the server is gone: the profile call fails on the connection
        auth.refresh()
        assertEquals("anna@shop.example", auth.currentSession()?.email)
    }
}

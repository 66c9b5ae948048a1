/*
 * Wires a payments repository by hand on a client pointed at a stub server, signs in, and checks
 * what the repository returns across cached and forced loads. The login token is saved into the
 * SessionStore the client was made with before any payments call is made. The same remote source
 * serves both the repository and the set-default use case, so a default set through it shows up on
 * the next forced load.
 */
package data

import android.app.Application
import apicall.PaymentMethodsRemoteSource
import apicall.PaymentMethodsService
import app.customer.CustomerApi
import app.customer.CustomerRemoteSource
import app.customer.loginWithEmail
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import app.wallet.SetPaymentMethodAsUseCase
import api.ApiResult
import authapi.SessionStore
import com.melvotec.consumer.checkout.usecase.PaymentMethodsRepository
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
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
 * Checkout's payment methods from the stub backend through the app's client: the Adyen response is
 * parsed from the sdkConfig text, the saved default card becomes the express method, the cache
 * answers until a refresh is forced, and a default set in the wallet (Google Pay) is the express
 * method of the next forced load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PaymentMethodsTest {

    @Test
    fun defaultPaymentMethodChosenAndChangedFromTheWallet() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val sessionStore = SessionStore(app)
            val client = stubClient(app, server.port, sessionStore)
            // Every call that asks for a session id gets the fixed "en-DE".
            val locale = object : SessionIdSource {
                override suspend fun getSessionId() = "en-DE"
            }
            val customer = CustomerRemoteSource(client.create(CustomerApi::class.java), NoLogger, AddressFormConfig(), locale)
            val token = (customer.loginWithEmail("anna@shop.example", "apples-and-pears") as ApiResult.Success).value
            sessionStore.saveToken(token)
            val source = PaymentMethodsRemoteSource(client.create(PaymentMethodsService::class.java), AddressFormConfig(), NoLogger)
            val repository = PaymentMethodsRepository(source, Hub, locale)

            // false leaves the cache usable; getOrThrow turns a failed load into a test error.
            val first = repository(false).getOrThrow()
            assertEquals(listOf("card-anna-1", "paypal-anna-1"), first.apiResponse.storedPaymentMethods.map { it.id })
            assertEquals("1111", (first.expressPaymentMethod as SavedPaymentMethod.CreditCard).lastFour)

            val setDefault = SetPaymentMethodAsUseCase(source, locale, Hub)
            // The first argument is an empty string; the call must report true.
            assertEquals(true, setDefault.setPaymentMethodAs("", "paywithgoogle"))
            // Without forcing, the cached first answer must come back unchanged even though the
            // default was changed.
            assertEquals(first, repository(false).getOrThrow())
            assertEquals("paywithgoogle", (repository(true).getOrThrow().expressPaymentMethod as SavedPaymentMethod.GooglePay).type)
        }
    }

    private object Hub : HubClient {
        override fun getSessionToken() = "berlin-mitte"
        override suspend fun register(hub: app.cart.model.HubDetail, name: String) = TODO()
        override suspend fun setEnabled(enabled: Boolean) = TODO()
        override suspend fun updateInfo(info: address3.Address) = TODO()
        override val scope get() = TODO()
        override fun reset() = TODO()
    }
}

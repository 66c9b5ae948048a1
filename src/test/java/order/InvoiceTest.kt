/*
 * Tests the invoice request from two sides: InvoiceViewModel as the app component builds it for
 * one order number, and a deep link that NavBarActivity turns into a start of
 * RequestInvoiceActivity. The view model publishes a URL in its state and sends routes on events.
 * The tests drain events with a for loop, as with a channel, inside the view model's scope. Each
 * test has its own stub server. The link test points the application's own component at that
 * server through the debug preferences.
 */
package order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.di2.BaseApplication
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.feature.invoice.presentation.RequestInvoiceActivity
import com.melvotec.consumer.feature.navbar.NavBarActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The invoice request's view model as the app component builds it, on the stub backend: a signed-in
 * user's delivered order opens its invoice page with the session's token, and back asks to close;
 * with nobody signed in the page is unavailable; the request-invoice link opens it from the shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class InvoiceTest {

    /**
     * Signing in is optional, so the same builder serves the signed-out test. The order is keyed
     * by its order number, which is the number the order details show for DELIVERED_ORDERS[0].
     */
    private fun invoice(port: Int, signedIn: Boolean): InvoiceViewModel {
        val c = stubComponent(port)
        if (signedIn) kotlinx.coroutines.runBlocking { signIn(c) }
        return ViewModelComponentImpl(c, SavedStateHandle(mapOf("KEY_ORDER_ID" to "DE-BER-2000-0001"))).hiltViewModelMap
            .getValue(InvoiceViewModel::class.java).get() as InvoiceViewModel
    }

    @Test
    fun deliveredOrderOpensItsInvoicePage() {
        StubServerProcess.start().use { server ->
            val viewModel = invoice(server.port, signedIn = true)
            await { viewModel.state.value.url.isNotEmpty() }
            val url = viewModel.state.value.url
            // The token must be present and not empty: contains checks the path and the query key,
            // and the endsWith check rules out an empty value. The URL is passed as the failure
            // message.
            assertTrue(url, url.contains("/account/request-an-invoice/webview/DE-BER-2000-0001/?token="))
            assertTrue(url, !url.endsWith("token="))

            // After the web view's finished callback, the test expects the loading flag to clear.
            viewModel.onWebViewFinishedLoading()
            await { !viewModel.state.value.isLoading }

            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { for (route in viewModel.events) routes += route }
            viewModel.onBackPressed()
            await { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.Back), routes)
        }
    }

    @Test
    fun signedOutInvoiceIsUnavailable() {
        StubServerProcess.start().use { server ->
            val viewModel = invoice(server.port, signedIn = false)
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { for (route in viewModel.events) routes += route }
            // With nobody signed in, the view model emits InvoiceUnavailable without any call from
            // the test, and its URL stays empty.
            await { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.InvoiceUnavailable), routes)
            assertEquals("", viewModel.state.value.url)
        }
    }

    /** The request-invoice link that the splash hands to the shell starts the invoice request of that order. */
    @Test
    fun requestInvoiceLinkOpensTheInvoiceRequest() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            (app.generatedComponent() as AppComponent).debugPreferencesProvider.get().setWiremockPort(server.port)
            val link = "myshop://order/request-invoice/${DELIVERED_ORDERS[0]}"
            // Route.Home carries the link, and its createIntent result is nullable, hence the !!.
            Robolectric.buildActivity(NavBarActivity::class.java, Route.Home(link).createIntent(app)!!).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // After idling, this drains every activity the shell started. single fails if the
            // invoice screen was started twice or not at all, and other started activities are
            // ignored.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            val invoice = started.single { it.component?.className == RequestInvoiceActivity::class.java.name }
            assertEquals(DELIVERED_ORDERS[0], invoice.getStringExtra("KEY_ORDER_ID"))
        }
    }
}

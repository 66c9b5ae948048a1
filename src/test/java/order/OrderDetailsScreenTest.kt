/*
 * Declares the stub data's order ids, which the other order tests share, and checks
 * OrderDetailsViewModel as the app component builds it. The SavedStateHandle is empty, so the
 * order is chosen only by the OnEnterScreen event. Results are read from the server-driven
 * components list, and the tests rely on its order: items card, then summary card, then feedback
 * card. One test enters two orders in a row on the same view model, to show that the invoice
 * button depends on which order is shown.
 */
package order

import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.fee.OrderDetailsEvent
import app.fee.OrderDetailsViewModel
import app.order.cards.CardFeedbackState
import app.order.cards.CardOrderDetailsState
import app.order.cards.CardOrderSummaryState
import app.priratro.PrimaryButtonState
import com.melvotec.consumer.commonsui.base.Route
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/** data.json's orders of the stub user: two delivered, then the one under way. */
val DELIVERED_ORDERS = listOf("7d0c3b52-0001-4c1e-9a51-0a0000000001", "7d0c3b52-0002-4c1e-9a51-0a0000000002")
/**
 * The order still under way; the details screen offers it no invoice request.
 */
const val LIVE_ORDER = "7d0c3b52-0003-4c1e-9a51-0a0000000003"

/**
 * The order details' view model as the app component builds it, on the stub backend: a delivered
 * order's server-driven cards (its items, its totals, the feedback card, the invoice request), and
 * the screen's error for an order that doesn't exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderDetailsScreenTest {

    /**
     * Each call builds a fresh component on the given port and signs in before the view model is
     * created.
     */
    private fun viewModel(port: Int): OrderDetailsViewModel {
        val c = stubComponent(port)
        runBlocking { signIn(c) }
        return ViewModelComponentImpl(c, SavedStateHandle()).hiltViewModelMap
            .getValue(OrderDetailsViewModel::class.java).get() as OrderDetailsViewModel
    }

    @Test
    fun deliveredOrderShowsItsItemsAndTotals() {
        StubServerProcess.start().use { server ->
            val viewModel = viewModel(server.port)
            viewModel.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            await { !viewModel.uiStateFlow.value.isLoading }

            val state = viewModel.uiStateFlow.value
            assertEquals("DE-BER-2000-0001", state.orderNumber)
            // Destructuring takes the first three components by position, so a reordered list
            // fails the casts below.
            val (items, summary, feedback) = state.sduiState.components
            val card = (items as CardOrderDetailsState).state
            assertEquals("Order #DE-BER-2000-0001", card.orderNumberLabel)
            assertEquals("DE-BER-2000-0001", card.orderNumberValue)
            assertEquals(listOf("Organic Bananas", "Whole Milk 3.5%", "Sourdough Bread"), card.productItems.map { it.title })
            // The subtotal 15.24 plus the delivery fee 1.99 gives the total 17.23 that is checked
            // next. All amounts are compared as strings.
            assertEquals(listOf("Subtotal" to "15.24", "Delivery fee" to "1.99"), (summary as CardOrderSummaryState).state.lineItems.map { it.label to it.value })
            assertEquals("17.23", summary.state.total.value)
            assertTrue(feedback is CardFeedbackState)
            assertEquals("Fees", state.feeExplanationsBottomSheetState?.title)
        }
    }

    @Test
    fun deliveredOrderOffersItsInvoiceRequest() {
        StubServerProcess.start().use { server ->
            val viewModel = viewModel(server.port)
            // The live order comes first, then the same view model loads the delivered one.
            // Waiting for that order's number keeps the next check from reading the earlier state.
            viewModel.onEvent(OrderDetailsEvent.OnEnterScreen(LIVE_ORDER))
            await { viewModel.uiStateFlow.value.orderNumber != null }
            assertTrue(viewModel.uiStateFlow.value.sduiState.components.none { it is PrimaryButtonState && it.label == "Request an invoice" })

            viewModel.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            await { viewModel.uiStateFlow.value.orderNumber == "DE-BER-2000-0001" }
            // The first PrimaryButtonState is taken as the invoice button, so any other button
            // placed before it would fail the label check.
            val button = viewModel.uiStateFlow.value.sduiState.components.filterIsInstance<PrimaryButtonState>().first()
            assertEquals("Request an invoice", button.label)
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { viewModel.routeFlow.collect { routes += it.route } }
            button.onClick()
            await { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.RequestInvoice(DELIVERED_ORDERS[0])), routes)
        }
    }

    @Test
    fun unknownOrderShowsTheError() {
        StubServerProcess.start().use { server ->
            val viewModel = viewModel(server.port)
            // An id the stub does not know. The state keeps the requested id, sets isError and
            // ends loading.
            viewModel.onEvent(OrderDetailsEvent.OnEnterScreen("no-such-order"))
            await { viewModel.uiStateFlow.value.isError }
            assertEquals("no-such-order", viewModel.uiStateFlow.value.orderId)
            assertEquals(false, viewModel.uiStateFlow.value.isLoading)
        }
    }
}

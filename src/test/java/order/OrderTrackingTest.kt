/*
 * Drives the order tracking view model against a stub server started for each test, building every
 * view model through the view-model component from a freshly signed-in app component. The private
 * tracking helper is the single way in: its saved-state extras pick the order either by id or by
 * number, and it runs the main looper until loading ends, so each test's first reads see a loaded
 * state. Routes are caught by launching a collector on the view model's own scope before the event
 * that emits them, then waiting until that collector has stored one.
 */
package order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cancel.keys.CancelButtonKey
import app.checkout.flow.OrderTrackingViewModel
import app.di2.ViewModelComponentImpl
import app.orders.ui.OrderEvent
import app.torrevel.InteractionSource
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The order tracking screen's view model as the app component builds it, on the stub backend: the
 * order under way shows its status and is cancelled with a reason; a status link's order number
 * opens the order, and one that doesn't exist shows the screen's error; a delivered order can't be
 * cancelled and the refusal shows in the dialog; contacting support opens the help centre for the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderTrackingTest {

    /**
     * Each call makes a new component and signs in again, so two calls in one test see the same
     * server's data but share no view-model state; the second call in the cancel test therefore
     * reloads the order as the server now holds it.
     */
    private fun tracking(port: Int, vararg extras: Pair<String, String>): OrderTrackingViewModel {
        val c = stubComponent(port)
        kotlinx.coroutines.runBlocking { signIn(c) }
        // The pairs become the SavedStateHandle the view model reads its order key from; passing
        // no pairs gives an empty handle.
        val viewModel = ViewModelComponentImpl(c, SavedStateHandle(mapOf(*extras))).hiltViewModelMap
            .getValue(OrderTrackingViewModel::class.java).get() as OrderTrackingViewModel
        // The shared await gives up silently after its 200 rounds, so a load that never ends shows
        // up as a failing assertion afterwards rather than as a hang.
        await { !viewModel.state.value.isLoading }
        return viewModel
    }

    @Test
    fun liveOrderShowsItsStatusAndIsCancelled() {
        StubServerProcess.start().use { server ->
            val viewModel = tracking(server.port, "KEY_ORDER_ID" to LIVE_ORDER)
            val state = viewModel.state.value
            assertEquals("Your order was received", state.orderProgress.cardTitle)
            assertTrue(state.orderProgress.detailTitle, state.orderProgress.detailTitle.startsWith("Order DE-BER-2000-0003"))
            assertTrue(state.isCancellable)

            var route: Route? = null
            // Launched before the cancellation request so the collector is already waiting when
            // the route is emitted; first() ends the collection after one route.
            viewModel.viewModelScope.launch { route = viewModel.routes.first() }
            // Selecting the radio button at index 1 marks only that reason, as the check on the
            // three reasons' flags below shows.
            viewModel.handleEvent(OrderEvent.SelfCancellationReasonSelected(CancelButtonKey.RADIO_BUTTON, 1))
            assertEquals(listOf(false, true, false), viewModel.state.value.selfCancellation.reasons.map { it.isSelected })
            viewModel.handleEvent(OrderEvent.RequestCancellation(viewModel.cancelReasonKey(1)))
            await { route != null }
            // A successful cancellation routes back to the order by its id.
            assertEquals(LIVE_ORDER, (route as Route.Order).orderId)

            // A fresh view model for the same order confirms that the server now holds it as
            // cancelled and no longer cancellable.
            val cancelled = tracking(server.port, "KEY_ORDER_ID" to LIVE_ORDER).state.value
            assertEquals("Your order was cancelled", cancelled.orderProgress.cardTitle)
            assertFalse(cancelled.isCancellable)
        }
    }

    @Test
    fun statusLinkOpensTheOrderByNumberOrShowsTheError() {
        StubServerProcess.start().use { server ->
            val delivered = tracking(server.port, "KEY_ORDER_NUMBER" to "DE-BER-2000-0001").state.value
            assertEquals("Your order was delivered", delivered.orderProgress.cardTitle)
            assertFalse(delivered.isCancellable)
            assertTrue(delivered.selfCancellation.reasons.isEmpty())

            // A number the stub does not know leaves an error dialog state rather than a loaded
            // order.
            val unknown = tracking(server.port, "KEY_ORDER_NUMBER" to "XX-XXX-0000-0000").state.value
            assertNotNull(unknown.errorAlertDialogState)
        }
    }

    @Test
    fun refusedCancellationShowsTheDialog() {
        StubServerProcess.start().use { server ->
            val viewModel = tracking(server.port, "KEY_ORDER_ID" to DELIVERED_ORDERS[0])
            // The request is sent even though this order is not cancellable, so the refusal comes
            // from the server and its code becomes the dialog's message unchanged.
            viewModel.handleEvent(OrderEvent.RequestCancellation(viewModel.cancelReasonKey(0)))
            await { viewModel.state.value.selfCancellation.dialogState.isVisible }
            assertEquals("order_not_cancellable", viewModel.state.value.selfCancellation.dialogState.message)
        }
    }

    @Test
    fun contactingSupportOpensTheHelpCentreForTheOrder() {
        StubServerProcess.start().use { server ->
            val viewModel = tracking(server.port, "KEY_ORDER_ID" to DELIVERED_ORDERS[0])
            var route: Route? = null
            viewModel.viewModelScope.launch { route = viewModel.routes.first() }
            viewModel.handleEvent(OrderEvent.Contact(InteractionSource.SELF_CANCELLATION_FAILED))
            await { route != null }
            // createIntent needs a context, here the Robolectric application; the !! on the route
            // and on the intent makes a missing one fail the test at this line.
            val help = route!!.createIntent(RuntimeEnvironment.getApplication())!!
            assertEquals(DELIVERED_ORDERS[0], help.getStringExtra("KEY_ORDER_ID"))
        }
    }
}

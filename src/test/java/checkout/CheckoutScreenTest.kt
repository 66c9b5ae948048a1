package checkout

import access.awaitMain
import access.viewModel
import address3.Address
import address3.Coordinate
import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.DeliveryOptionsState
import app.navigation2.ProductDetail
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import app.delivery4.ButtonState
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
import com.melvotec.consumer.commonsui.base.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The checkout screen's view model as the app's component builds it, against the stub backend: the
 * signed-in stub user's cart loads with its delivery options and saved payment methods, and Pay
 * places the order and routes to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CheckoutScreenTest {

    @Test
    fun checkoutLoadsTheCartAndPlacesTheOrder() {
        // The server's clock at noon, when the hub is open.
        val toNoon = (12 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60).mod(24 * 60).let { if (it > 12 * 60) it - 24 * 60 else it }
        StubServerProcess.start("-Duser.timezone=GMT" + ZoneOffset.ofTotalSeconds(toNoon * 60).id.removePrefix("Z")).use { server ->
            val c = stubComponent(server.port)
            runBlocking {
                signIn(c)
                c.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                    streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
                val carts = c.billingClientProvider.get()
                var n = 0
                while (carts.isEligible(true) == null && n++ < 100) Thread.sleep(100)
                c.syncSourceProvider.get().uploadChunk("11000001", 6, ProductDetail.Cart(false, null))
                // On a loaded machine the cart sync can take longer; the product must be in the server's cart
                // before paying (an empty cart's checkout is refused, which shows the payment alert).
                n = 0
                while (carts.isEligible(true)?.cartProducts?.size != 1 && n++ < 300) Thread.sleep(100)
                assertEquals(1, carts.isEligible(true)?.cartProducts?.size)
            }
            val vm = viewModel(c, CheckoutViewModel::class.java)
            val state = vm.stateHolderRef
            vm.onEvent(CheckoutEvent.LoadContent(false))
            awaitMain { state.paymentMethods != null || state.orderState.value.isVisible }
            // as soon as possible, paid with the user's saved card (the express method on the swipe button)
            assertTrue(state.deliveryOptionsState.value is DeliveryOptionsState.Ready)
            assertEquals("tok_visa_1111", (state.paymentMethods?.expressPaymentMethod as SavedPaymentMethod.CreditCard).pspToken)
            val button = state.paymentState.value as ButtonState.Swipe
            assertEquals(state.paymentMethods?.expressPaymentMethod?.paymentMethodHash, button.paymentMethodHash)

            vm.onEvent(CheckoutEvent.CheckoutClicked(button))
            awaitMain { state.routeEvent.value != null || state.orderState.value.isVisible }

            assertFalse(state.orderState.value.toString(), state.orderState.value.isVisible)
            val route = state.routeEvent.value?.consume() as Route.Order
            assertTrue(route.orderId.isNotEmpty())
        }
    }
}

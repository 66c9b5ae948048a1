package checkout

import access.awaitMain
import app.basket.CheckoutButtonStateController
import app.basket.CheckoutViewModel
import app.cart.measurement.RemoteLogger
import app.delivery3.AvailabilityCheckerImpl
import app.format.StringResources
import app.navigation2.ProductDetail
import data.CartRepositoryTest
import data.NoLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The checkout button's block as the app's component builds the basket store (the cart screen's and
 * the tab shell's checkout button): a cart under the hub's minimum order (10.00) disables it and says
 * the minimum; filled above it, the button is enabled again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class MinimumOrderTest {

    @Test
    fun cartUnderTheMinimumBlocksTheCheckout() {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            val basket = c.basketStoreProvider.get()
            runBlocking {
                // one banana: 1.79
                signedInCartWithBananas(c, 1)
                // the shell's cart tab selected: the store works out the button for the cart
                basket.setDetailsHidden(true)
            }
            assertFalse(basket.state.value.enabled)
            assertEquals("Minimum order 10,00\u00a0€", basket.state.value.infoText)

            // six bananas: 10.74
            runBlocking { c.syncSourceProvider.get().uploadChunk("11000001", 6, ProductDetail.Cart(false, null)) }
            awaitMain { runBlocking { basket.setDetailsHidden(true) }; basket.state.value.enabled }
        }
    }

    /**
     * The button's state as the store reports it to the remote logger: shown for a cart under the
     * minimum it is "disabled", and with the cart emptied the button is gone and reported "hidden".
     */
    @Test
    fun buttonStateReportFollowsTheButtonsVisibility() {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            val reported = CopyOnWriteArrayList<Any?>()
            val logger = object : RemoteLogger by NoLogger {
                override fun info(message: String, attributes: Map<String, Any?>) {
                    reported += (attributes["info"] as Map<*, *>)["button_state"]
                }
            }
            // the store as the app's component builds it, reporting to the logger above
            val basket = CheckoutViewModel(c.syncSourceProvider.get(), c.billingClientProvider.get(),
                c.deliveryTierRepositoryProvider.get(), c.deliveryRepositoryProvider.get(),
                c.availabilityCheckerProvider.get() as AvailabilityCheckerImpl, StringResources(c.application),
                c.subscriptionStatusProvider.get(), c.featureFlagRepositoryProvider.get(),
                CheckoutButtonStateController(logger, c.deliveryTierRepositoryProvider.get(),
                    c.billingClientProvider.get(), c.addressFormConfigProvider.get()),
                c.addressFormConfigProvider.get())
            runBlocking {
                signedInCartWithBananas(c, 1)
                basket.setDetailsHidden(true)
            }
            awaitMain { reported.lastOrNull() == "disabled" }

            runBlocking {
                c.syncSourceProvider.get().uploadChunk("11000001", 0, ProductDetail.Cart(false, null))
                basket.setDetailsHidden(true)
            }
            awaitMain { reported.lastOrNull() == "hidden" }
        }
    }
}

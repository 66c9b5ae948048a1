package checkout

import access.awaitMain
import address3.Address
import address3.Coordinate
import app.navigation2.ProductDetail
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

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
        // The server's clock at noon, when the hub is open.
        val toNoon = (12 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60).mod(24 * 60).let { if (it > 12 * 60) it - 24 * 60 else it }
        StubServerProcess.start("-Duser.timezone=GMT" + ZoneOffset.ofTotalSeconds(toNoon * 60).id.removePrefix("Z")).use { server ->
            val c = stubComponent(server.port)
            val carts = c.billingClientProvider.get()
            val basket = c.basketStoreProvider.get()
            runBlocking {
                signIn(c)
                c.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                    streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
                // The cart sync's start creates the (empty) cart first, as at the app's start; built only at the
                // add, its start could run after the add and sync the cart without it.
                val sync = c.syncSourceProvider.get()
                var n = 0
                while (carts.isEligible(true) == null && n++ < 100) Thread.sleep(100)
                // one banana: 1.79
                sync.uploadChunk("11000001", 1, ProductDetail.Cart(false, null))
                n = 0
                while (carts.isEligible(true)?.cartProducts?.size != 1 && n++ < 300) Thread.sleep(100)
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
}

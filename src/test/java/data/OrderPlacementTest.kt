package data

import address3.Address
import address3.Coordinate
import app.config.AppConfig
import app.debug.SharedPreferencesDebugSettings
import app.di2.AppComponent
import app.di2.BaseApplication
import app.cart3.RemoteCart
import app.navigation2.ProductDetail
import app.payment.toRequest
import com.melvotec.consumer.checkout.usecase.CheckoutResult
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * Order placement as the component builds it: a guest's cart (with the hub's delivery fee and
 * deposits on top of its subtotal) paid through CheckoutUseCase.submitCartPayment while the hub is
 * open becomes an order that the cart then names (the prepared cart's total matches the total
 * shown, so no fee conflict), and its details (with the chosen payment method) are kept for the
 * order's tracking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderPlacementTest {

    @Test
    fun cartPaymentPlacesTheOrder() = runBlocking {
        // The server's clock at noon, when the hub is open and prepares the cart.
        val toNoon = (12 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60).mod(24 * 60).let { if (it > 12 * 60) it - 24 * 60 else it }
        val noon = ZoneOffset.ofTotalSeconds(toNoon * 60)
        // the test authorises its payment (the payment stand-in refuses every other)
        StubServerProcess.start("-Duser.timezone=GMT" + noon.id.removePrefix("Z"), "-Dstub.payments=authorised").use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            SharedPreferencesDebugSettings(app, AppConfig(app)).setWiremockPort(server.port)
            val c = AppComponent(app)
            c.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
            // 6 x 1.79 bananas and 3 x 0.69 water (0.25 deposit each): above the hub's 10.00 minimum
            val carts = c.billingClientProvider.get()
            suspend fun remoteCart(test: (RemoteCart?) -> Boolean) = withTimeout(20_000) {
                var cart = carts.isEligible(true)
                while (!test(cart)) { delay(100); cart = carts.isEligible(true) }
                cart
            }
            // The cart sync's start creates the (empty) cart first, as at the app's start.
            val cartSync = c.syncSourceProvider.get()
            remoteCart { it != null }
            cartSync.uploadChunk("11000001", 6, ProductDetail.Cart(false, null))
            cartSync.uploadChunk("14000001", 3, ProductDetail.Cart(false, null))
            val cart = remoteCart { it?.cartProducts?.size == 2 }!!

            val result = c.checkoutUseCaseProvider.get().submitCartPayment(cart.id, cart.toRequest(), "paypal")

            val orderId = (result as CheckoutResult.Success).orderId
            assertEquals(orderId, carts.isEligible(true)!!.remoteCartOrder?.id)
            assertEquals("paypal", c.cartDetailsDatabaseProvider.get().cartDetailsDao().getCartById(cart.id)?.paymentMethod)
            // and the checkout flow reads the chosen method back as the payment data
            assertEquals("paypal", c.adyenActionStorageProvider.get().paymentData)
        }
    }
}

/*
 * Builds the cart, checkout and details-fetch objects by hand on a client pointed at a stub
 * server, fills a cart, and checks CartDetailsFetcher before and after that cart becomes an order.
 * The cart repository supplies the cart whose id and total go into PaymentParams. The checkout
 * repository both serves the fetcher and makes the order. The first fetch must run before the
 * order exists. The same params are reused afterwards, so only the backend's state differs between
 * the two fetches.
 */
package data

import app.analytics.checkout.CheckoutMeasurement
import app.analytics.checkout.DeferredEventLog
import app.analytics.checkout.InfoEventLog
import app.analytics.checkout.PendingEventLog
import app.analytics.checkout.WarningEventLog
import app.billing.CartRepositoryImpl
import app.cart.remote.CheckoutResult
import app.cart.source.CartTrackingStore
import app.cart3.CartProduct
import app.checkout.delivery.PaymentParams
import app.di.AddressFormConfig
import app.di2.BaseApplication
import app.locale.DeviceLocale
import app.locale.LanguageResolver
import app.skus.SkuHolderImpl
import app.vouchers.VoucherDependencies
import app.vouchers.VouchersService
import api.ApiResult
import cart.remote.CartApi
import cart.remote.RemoteCartRepository
import checkout.CheckoutRepositoryImpl
import checkout.CheckoutService
import com.adyen.checkout.components.core.Amount
import com.melvotec.consumer.checkout.usecase.CartDetailsFetcher
import com.melvotec.consumer.checkout.usecase.CheckoutResult2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.id.SessionIdProvider
import start.StubServerProcess

/**
 * The checkout details after payment (CartDetailsFetcher) against the stub backend: a cart with no
 * order yet gives an error, and once the cart is checked out the details name the order placed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CheckoutDetailsTest {

    /**
     * The server is closed by use when the block ends, also when an assertion throws.
     */
    @Test
    fun detailsNameTheOrderPlacedFromTheCart() = runBlocking {
        // a payment this test authorises (the payment stand-in refuses every other)
        StubServerProcess.start("-Dstub.payments=authorised").use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            // Every API below is created from this one client, so all calls reach the same server
            // port.
            val client = stubClient(app, server.port)
            // The cart repository is assembled from its parts by hand; Berlin and
            // CartRepositoryTest.NoDelivery each fill several constructor slots.
            val carts = CartRepositoryImpl(
                CartTrackingStore(app),
                RemoteCartRepository(client.create(CartApi::class.java), AddressFormConfig(), NoLogger),
                VoucherDependencies(client.create(VouchersService::class.java), SkuHolderImpl(), AddressFormConfig(), NoLogger),
                Berlin, CartRepositoryTest.NoDelivery, LanguageResolver(DeviceLocale(app)), Berlin, Berlin, CartRepositoryTest.NoDelivery
            )
            val checkout = CheckoutRepositoryImpl(client.create(CheckoutService::class.java),
                client.create(checkout.CheckoutApi::class.java), AddressFormConfig(), NoLogger)
            // Each of the four event logs gets NoLogger and a supplier of an empty string; nothing
            // below asserts on what they record.
            val measurement = CheckoutMeasurement(
                PendingEventLog(NoLogger, { "" }, "step", "stats"),
                InfoEventLog(NoLogger, { "" }, "step", "stats"),
                WarningEventLog(NoLogger, { "" }, "step", "stats"),
                DeferredEventLog(NoLogger, { "" }, "step", "stats"))
            val fetcher = CartDetailsFetcher(checkout, measurement, Berlin, SessionIdProvider(Berlin, LanguageResolver(DeviceLocale(app)), DeviceLocale(app)))

            // 6 x 1.79 bananas, above the hub's 10.00 minimum
            val cart = (carts.consumeItems(listOf(CartProduct("11000001", 6))) as CheckoutResult.Success).cart
            // The empty linkedMapOf gives the params no extra entries; this one params object is
            // used for both fetches.
            val params = PaymentParams(cart.id, Amount("EUR", 1273), cart.totalPrice, linkedMapOf())

            // No order exists for the cart yet, so the fetch must come back as
            // CheckoutResult2.Error.
            assertTrue(fetcher.fetchCartDetails("details", params) is CheckoutResult2.Error)

            // This call on the checkout repository with the cart's id must return
            // ApiResult.Success, or the cast fails the test; its value's id is the order the
            // details must then name.
            val placed = checkout.updateItemQuantity("de_ber_mitte", "de-DE", cart.id, 0.0, "token") as ApiResult.Success
            // assertEquals compares with equals, so this passes only if the fetcher's result
            // equals a Success built from the placed id.
            assertEquals(CheckoutResult2.Success(placed.value.id), fetcher.fetchCartDetails("details", params))
        }
    }
}

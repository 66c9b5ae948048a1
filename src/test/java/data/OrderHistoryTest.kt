package data

import api.ApiResult
import app.config.AppConfig
import app.customer.loginWithEmail
import app.debug.SharedPreferencesDebugSettings
import app.di2.AppComponent
import app.di2.BaseApplication
import app.order.DeliveryState
import app.orders.OrderFilter
import app.orders.OrdersResult
import app.product.api.Outcome
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import order.DELIVERED_ORDERS
import order.LIVE_ORDER
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orderflow.UseCaseResult
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The order history as the component builds it: of a signed-in user's two placed orders, the one
 * cancelled through self-cancellation is past and the other live, and both are cached in the
 * orders database that the rating prompt reads its last order from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderHistoryTest {

    @Test
    fun historySplitsLiveFromPastAndCachesIt() = runBlocking {
        // a payment this test authorises (the payment stand-in refuses every other)
        StubServerProcess.start("-Dstub.payments=authorised").use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            SharedPreferencesDebugSettings(app, AppConfig(app)).setWiremockPort(server.port)
            val c = AppComponent(app)
            signIn(c)
            val live = placeOrder(c, server.port)
            val past = placeOrder(c, server.port)
            val number = (c.orderFetchUseCaseProvider.get().loadOrder(past) as Outcome.Success).value.number
            assertEquals(UseCaseResult.Success, c.selfCancellationUseCaseProvider.get().cancel(number, "ordered twice"))
            assertEquals(number, (c.orderStatusUseCaseProvider.get().loadStatus(past) as Outcome.Success).value.orderInfo.orderNumber)

            val orders = c.orderListUseCaseProvider.get().loadOrders(OrderFilter.AllFilter) as OrdersResult.Success

            // data.json's orders of the user come after the ones placed here: one live, two delivered.
            assertEquals(listOf(live, LIVE_ORDER), orders.liveOrders.map { it.id })
            assertEquals(listOf(past) + DELIVERED_ORDERS.reversed(), orders.pastOrders.map { it.id })
            val cached = c.orderDatabaseProvider.get().getOrderDao().getAll().associate { it.id to it.state }
            assertEquals(mapOf(live to DeliveryState.Confirmation.ordinal, past to DeliveryState.Cancelled.ordinal,
                LIVE_ORDER to DeliveryState.Confirmation.ordinal) + DELIVERED_ORDERS.associateWith { DeliveryState.Delivered.ordinal }, cached)
        }
    }
}

/** Signs the stub's user in as the login screen does. */
suspend fun signIn(c: AppComponent) {
    val login = c.customerRemoteSourceProvider.get().loginWithEmail("anna@shop.example", "apples-and-pears")
    c.authApiProvider.get().resolveUser((login as ApiResult.Success).value)
}

/** A cart of 6 bananas (above the hub's minimum) checked out on the stub at [port] becomes an order; its id. */
fun placeOrder(c: AppComponent, port: Int): String {
    val http = c.okHttpClientProvider.get()
    fun post(path: String, body: String) = JSONObject(http.newCall(Request.Builder().url("http://localhost:$port/$path")
        .header("hub-slug", "de_ber_mitte").post(body.toRequestBody("application/json".toMediaType())).build())
        .execute().use { it.body!!.string() })
    val cart = post("cart/v3/cart", """{"lines":[{"product_sku":"11000001","quantity":6}],
        "shipping_address":{"tag":"home","city":"Berlin","country":"DE","first_name":"Anna","last_name":"B",
        "phone":"+49301234","postal_code":"10119","street_address_1":"Torstr. 1"}}""").getString("id")
    return post("cart/v1/cart/$cart/checkout", """{"amount":"10.74","token":"paypal"}""").getString("id")
}

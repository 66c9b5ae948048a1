package order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.di2.ViewModelComponentImpl
import app.navigation.RouteDestination
import app.orders.OrderListItem
import app.product.api.Outcome
import app.orders.tracking.BannerContent.BannerType
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel
import data.CartRepositoryTest
import data.placeOrder
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import orderflow.UseCaseResult
import start.StubServerProcess

/**
 * The order history screen's view model as the app component builds it, on the stub backend: a
 * signed-in user's live order first, then the past orders under their title; a past (cancelled)
 * order opens its details, a live one the order's own screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderHistoryScreenTest {

    @Test
    fun historyListsLiveThenPastOrdersAndOpensThem() {
        // a payment this test authorises (the payment stand-in refuses every other)
        StubServerProcess.start("-Dstub.payments=authorised").use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            val live = placeOrder(c, server.port)
            val past = placeOrder(c, server.port)
            val number = (runBlocking { c.orderFetchUseCaseProvider.get().loadOrder(past) } as Outcome.Success).value.number
            assertEquals(UseCaseResult.Success, runBlocking { c.selfCancellationUseCaseProvider.get().cancel(number, "ordered twice") })

            val viewModel = ViewModelComponentImpl(c, SavedStateHandle()).hiltViewModelMap
                .getValue(OrderHistoryViewModel::class.java).get() as OrderHistoryViewModel
            val routes = mutableListOf<RouteDestination>()
            viewModel.viewModelScope.launch { viewModel.routes.collect { routes += it } }
            viewModel.handleEvent(OrderHistoryEvent.Refresh)
            await { !viewModel.uiState.value.isLoading }

            val items = viewModel.uiState.value.orderHistory
            // data.json's orders of the user come after the ones placed here: one live, two delivered.
            assertEquals(listOf(live, LIVE_ORDER, null, past, DELIVERED_ORDERS[1], DELIVERED_ORDERS[0]), items.map { (it as? OrderListItem.Order)?.id })
            assertEquals(OrderListItem.TitleItem(), items[2])
            assertEquals(listOf(BannerType.LIVE, BannerType.LIVE, BannerType.CANCELLED, BannerType.DELIVERED, BannerType.DELIVERED),
                items.filterIsInstance<OrderListItem.Order>().map { it.orderState })
            assertEquals("Torstr. 1", (items[0] as OrderListItem.Order).address)

            viewModel.handleEvent(OrderHistoryEvent.Select(past))
            await { routes.size == 1 }
            viewModel.handleEvent(OrderHistoryEvent.Select(live))
            await { routes.size == 2 }
            assertEquals(listOf(Route.OrderDetail(past), Route.ScreenRoute(Screen.OrderHistory.instance, live)), routes.map { it.route })
        }
    }
}

/** Runs the main looper, its clock going on with the wall clock (delays on the main thread end), until [done] holds (at most 5 s). */
fun await(done: () -> Boolean) {
    repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
        Thread.sleep(25)
    }
}

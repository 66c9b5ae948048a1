package product

import address3.Address
import address3.Coordinate
import android.os.Looper
import app.layout.Header
import app.layout.ThreeProductTiles
import app.layout.flattenTriples
import app.orderagain.Fetch
import app.orderagain.OrderAgainViewModel
import app.orderagain.OrderAgainViewState
import app.orderagain.OnRecentProductsFooterClicked
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The buy-again screen's view model as the app's component builds it, against the stub backend:
 * a signed-in user with past orders sees the products of those orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class BuyAgainTest {

    private fun OrderAgainViewModel.await(done: (OrderAgainViewState) -> Boolean): OrderAgainViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < deadline) { "State not reached: ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return uiState.value
    }

    /** The sku rows after the header titled [title]. */
    private fun OrderAgainViewState.skusUnder(title: String): List<String> =
        listingState.items.dropWhile { (it as? Header)?.text != title }.drop(1)
            .takeWhile { it is ThreeProductTiles }.map { it as ThreeProductTiles }.flattenTriples().map { it.sku }

    @Test
    fun signedInUserSeesTheProductsOfPastOrders() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            runBlocking {
                signIn(component)
                component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                    streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
                // The screen opens in the shell once the address's hub is known, as it is when the shell shows.
                component.hubClientProvider.get().setEnabled(false)
            }
            val viewModel = access.viewModel(component, OrderAgainViewModel::class.java)
            viewModel.onEvent(Fetch)
            val loaded = viewModel.await { !it.isLoading && it.listingState.items.isNotEmpty() }
            // a page of four of the eight products of data.json's three orders, newest order first
            assertEquals(listOf("11000003", "12000002", "14000002", "11000002"), loaded.skusUnder("Bought recently"))

            viewModel.onEvent(OnRecentProductsFooterClicked)
            val all = viewModel.await { it.skusUnder("Bought recently").size > 4 }
            assertEquals(listOf("11000003", "12000002", "14000002", "11000002", "14000001", "11000001", "12000001", "13000001"),
                all.skusUnder("Bought recently"))
        }
    }
}

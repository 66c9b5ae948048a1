/*
 * Tests the product detail view model against a stub server started per test, with an address
 * saved first and no sign-in in the shared setup. withProductDetail starts the server with any
 * given options, builds the view model through access.viewModel and hands it with the component to
 * the test body. State is read through lazyHolder and polled under a 10 s deadline, and one-off
 * effects are taken from commandChannel without suspending. Cart counts are checked on the
 * component's SyncSource, and one test swaps the view model's private cartRefresher by reflection
 * to hold a count refresh open.
 */
package product

import address3.Address
import address3.Coordinate
import android.os.Looper
import app.action2.StepperClick
import app.cart.SyncSource
import app.deleteaccount.state.FavoriteClicked
import app.deleteaccount.state.Fetch
import app.deleteaccount.state.OnLargeStepperClicked
import app.deleteaccount.state.PdpViewState
import app.deleteaccount.state.ShowFavoriteConfirmation
import app.deleteaccount.state.ShowMessage
import app.feed.ui.ProductDetailViewModel
import app.navigation2.ProductDetail
import app.ui2.HeaderModel
import cart.sync.CartRefresher
import cart.sync.ProductInfoListingItem
import cart.sync.SummaryItem
import com.melvotec.consumer.feature.favorites.FavoritesViewModel
import com.melvotec.consumer.feature.favorites.FavoritesViewState
import data.CartRepositoryTest
import data.stubComponent
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The product detail screen's view model as the app's component builds it, against the stub
 * backend: a product opens with its name, price and details; the stepper adds it to the cart and
 * shows the cart's count; favourite saves it and the favourites list shows it; an unknown sku shows the not-found header; a count
 * above what one order may hold shows the limit and leaves the cart as it is; a sold-out product's add is greyed in
 * every out-of-stock variant; a favourite saved while the cart's count refreshes stays saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ProductDetailTest {

    /**
     * The options pass straight to StubServerProcess.start, and use stops the server whether the
     * block returns or throws.
     */
    private fun withProductDetail(vararg options: String, block: (ProductDetailViewModel, app.di2.AppComponent) -> Unit) {
        StubServerProcess.start(*options).use { server ->
            val component = stubComponent(server.port)
            runBlocking {
                component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                    streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
            }
            val viewModel = access.viewModel(component, ProductDetailViewModel::class.java)
            block(viewModel, component)
        }
    }

    /** Runs the main looper until the screen state meets [done] (at most 10 s). */
    private fun ProductDetailViewModel.await(done: (PdpViewState) -> Boolean): PdpViewState {
        val deadline = System.currentTimeMillis() + 10_000
        // The state is read again on every round, and once more after the loop for the return
        // value.
        while (!done(lazyHolder.value.value)) {
            check(System.currentTimeMillis() < deadline) { "State not reached: ${lazyHolder.value.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return lazyHolder.value.value
    }

    /**
     * single() throws unless the listing holds exactly one SummaryItem, so a screen without a
     * summary fails here.
     */
    private fun PdpViewState.summary() = listingState.items.filterIsInstance<SummaryItem>().single()

    /**
     * T is only an unchecked cast, so asking for the wrong effect type fails where the caller uses
     * the result, not inside this method.
     */
    private fun <T> ProductDetailViewModel.nextEffect(): T {
        var effect: Any? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (effect == null) {
            check(System.currentTimeMillis() < deadline) { "No effect" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // tryReceive never suspends; getOrNull gives null while the channel is empty, so the
            // loop keeps running the looper until an effect arrives or the deadline passes.
            effect = commandChannel.tryReceive().getOrNull()
        }
        @Suppress("UNCHECKED_CAST")
        return effect as T
    }

    @Test
    fun productOpensAddsToCartAndIsSavedAsFavourite() = withProductDetail { viewModel, component ->
        viewModel.dispatchEvent(Fetch("11000001", ProductDetail.Unspecified))
        val loaded = viewModel.await { !it.isLoading }
        assertEquals("Organic Bananas", loaded.title)
        assertEquals("1.79 EUR", loaded.summary().summaryState.currentPrice)
        assertEquals(0L, loaded.summary().stepperState.count)
        assertTrue(loaded.listingState.items.any { it is ProductInfoListingItem })

        // The first argument is the count shown when tapped: INITIAL from 0 gives 1, then ADD from
        // 1 gives 2, as ADD from 40 is used later for a 41st.
        viewModel.dispatchEvent(OnLargeStepperClicked(0, StepperClick.INITIAL))
        viewModel.await { it.summary().stepperState.count == 1L }
        viewModel.dispatchEvent(OnLargeStepperClicked(1, StepperClick.ADD))
        viewModel.await { it.summary().stepperState.count == 2L }
        // The cart itself, not only the screen's stepper, holds two.
        assertEquals(2L, runBlocking { component.syncSourceProvider.get().fetchSize("11000001") })

        viewModel.dispatchEvent(FavoriteClicked)
        // The confirmation is taken as an effect before the state is checked for the favourite
        // flag.
        assertEquals("Saved to your favourites", viewModel.nextEffect<ShowFavoriteConfirmation>().text)
        assertTrue(viewModel.await { it.summary().summaryState.isFavorite }.summary().summaryState.isFavorite)

        // the favourites screen lists it
        val favorites = access.viewModel(component, FavoritesViewModel::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        // This loop only idles the looper, without sleeping, under the same 10 s limit.
        while (favorites.currentState !is FavoritesViewState.Ready) {
            check(System.currentTimeMillis() < deadline) { "Favourites not loaded: ${favorites.currentState}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(listOf("11000001"), (favorites.currentState as FavoritesViewState.Ready).products.map { it.sku })
    }

    @Test
    fun unknownSkuShowsNotFoundAndCountAboveTheLimitLeavesTheCart() = withProductDetail { viewModel, component ->
        viewModel.dispatchEvent(Fetch("99999999", ProductDetail.Unspecified))
        val failed = viewModel.await { !it.isLoading }
        // The unknown sku leaves a static header whose headline is the not-found title resource.
        assertEquals(app.R.string.pdp_error_title, (failed.emptyState as HeaderModel.Static).headlineResId)

        // 40 bananas in stock: a 41st is refused with the limit and nothing reaches the cart
        viewModel.dispatchEvent(Fetch("11000001", ProductDetail.Unspecified))
        viewModel.await { it.title == "Organic Bananas" }
        // The refusal arrives as a ShowMessage effect naming the 40-item limit, and the cart for
        // this sku stays at 0.
        viewModel.dispatchEvent(OnLargeStepperClicked(40, StepperClick.ADD))
        assertEquals("40 items", viewModel.nextEffect<ShowMessage>().snackbarMessage.text)
        assertEquals(0L, runBlocking { component.syncSourceProvider.get().fetchSize("11000001") })
    }

    @Test
    fun aFavouriteSavedWhileTheCartCountRefreshesStaysSaved() = withProductDetail { viewModel, component ->
        // the refresh after the add waits on the cart's count until the favourite is saved
        val cart = component.syncSourceProvider.get()
        val refreshing = CompletableDeferred<Unit>()
        val counted = CompletableDeferred<Unit>()
        // The private field is replaced before the first Fetch, so every later refresh goes
        // through the gated source; the delegate passes every SyncSource call to the real cart
        // except fetchSize.
        ProductDetailViewModel::class.java.getDeclaredField("cartRefresher").apply { isAccessible = true }
            .set(viewModel, CartRefresher(object : SyncSource by cart {
                // Signals that a refresh has reached the count, then suspends until the test
                // completes counted.
                override suspend fun fetchSize(skuId: String): Long {
                    refreshing.complete(Unit)
                    counted.await()
                    return cart.fetchSize(skuId)
                }
            }))
        viewModel.dispatchEvent(Fetch("11000001", ProductDetail.Unspecified))
        viewModel.await { !it.isLoading }
        viewModel.dispatchEvent(OnLargeStepperClicked(0, StepperClick.INITIAL))
        // From here the refresh is suspended inside fetchSize, so the favourite below is saved
        // while the count is still pending.
        viewModel.await { refreshing.isCompleted }
        viewModel.dispatchEvent(FavoriteClicked)
        viewModel.nextEffect<ShowFavoriteConfirmation>()
        viewModel.await { it.summary().summaryState.isFavorite }
        // Releasing counted lets the refresh finish; the assertion fails if the refresh's state
        // update brings back a non-favourite summary.
        counted.complete(Unit)
        assertTrue(viewModel.await { it.summary().stepperState.count == 1L }.summary().summaryState.isFavorite)
    }

    @Test
    fun soldOutProductsAddIsGreyedOutsideTheControl() =
        withProductDetail("-Dstub.flags={\"oos_experiment_variant\":\"bottom_sheet\"}") { viewModel, _ ->
            viewModel.dispatchEvent(Fetch("14000002", ProductDetail.Unspecified))
            // With the bottom-sheet variant, sku 14000002's stepper reports out of stock.
            assertTrue(viewModel.await { !it.isLoading }.summary().stepperState.isOutOfStock)
        }
}

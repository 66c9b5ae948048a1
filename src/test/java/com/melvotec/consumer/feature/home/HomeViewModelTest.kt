/*
 * Drives HomeViewModel, built through ViewModelComponentImpl's hiltViewModelMap on a stubComponent
 * that points at a freshly started StubServerProcess, and checks what its homeUiState and routes
 * emit. Each server-backed test saves an address first, then polls the state with awaitState,
 * which moves the main looper's clock and sleeps so that main-thread work and the server's replies
 * can land. Routes are collected by an undispatched async that starts before the event that
 * triggers them. The last test needs no server: it feeds states straight into HomeScreenBinder,
 * over real views built on a Robolectric activity.
 */
package com.melvotec.consumer.feature.home

import address3.Address
import address3.Coordinate
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.banner2.TopInfoBannerState
import app.home.HomeLayoutViews
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import app.di2.AppComponent
import app.di2.ViewModelComponentImpl
import app.product2.TrackingEvent
import data.CartRepositoryTest
import data.stubComponent
import app.navigation.RouteDestination
import home.events.CategorySelected
import home.events.ClickEvent
import home.events.ProductTileSelectedEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration

/**
 * The home feed through HomeViewModel as the app's component builds it, against the stub backend:
 * a guest in Berlin gets the address line, story bubbles, banners, categories and the swimlane with
 * prices, and adding a product puts it in the cart; a category of the grid opens its category
 * screen's link, a tapped banner its link through the deep-link resolver; in a hub whose home fails (also after another hub's feed was loaded) the screen shows
 * the error, and retry loads again; a top banner that comes with the feed shows after the loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class HomeViewModelTest {

    /**
     * A new ViewModelComponentImpl is built on each call over the same component, so the
     * failing-home test gets a fresh view model after changing the address. The !! throws if the
     * map has no HomeViewModel entry.
     */
    private fun homeViewModel(component: AppComponent) =
        ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap[HomeViewModel::class.java]!!.get()
            as HomeViewModel

    /**
     * Only the street, coordinates and city vary between calls. The post code stays 10119 and the
     * country DE, even for the Hamburg address.
     */
    private fun address(street: String, latitude: Double, longitude: Double, city: String) =
        Address(coordinate = Coordinate(latitude, longitude), streetAddress = street, postCode = "10119", city = city,
            countryCode = "DE")

    /** Runs the main looper, its clock moving on, until the view model's state passes [done]. */
    private fun HomeViewModel.awaitState(done: (HomeUiState) -> Boolean): HomeUiState {
        // The deadline bounds the wait at about 20 s of wall time, or at most 1000 rounds of the
        // 20 ms sleep. Since each round also moves the looper 100 ms, that allows up to roughly
        // 100 s of main-thread time.
        val end = System.currentTimeMillis() + 20_000
        while (!done(homeUiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The state is checked one last time, so a timeout throws IllegalStateException with the
        // final state in its message instead of returning it.
        return homeUiState.value.also { check(done(it)) { "state stayed $it" } }
    }

    /**
     * This fails unless the state is Ready with exactly one product-group swimlane. single()
     * throws on zero or on several.
     */
    private fun HomeUiState.swimlane() =
        (this as HomeUiState.Ready).homeContents.filterIsInstance<Section.Swimlane.ProductGroupSwimlane>().single()

    @Test
    fun guestSeesTheHomeFeedAndAddsAProduct(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(address("Torstr. 1", 52.53, 13.40, "Berlin"))
            val viewModel = homeViewModel(component)
            // Ready alone does not end the wait. A Ready with an empty content list keeps polling
            // until the sections arrive.
            val ready = viewModel.awaitState { it is HomeUiState.Ready && it.homeContents.isNotEmpty() } as HomeUiState.Ready

            assertEquals("Torstr. 1", ready.toolbarState!!.address)
            val sections = ready.homeContents
            assertEquals(listOf("Breakfast ideas", "New in"),
                sections.filterIsInstance<Section.StorySection>().single().stories.map { it.title })
            assertEquals(listOf("Breakfast table", "Fresh week", "Stay refreshed"),
                sections.filterIsInstance<Section.DeepLinkMarketingBannerSlider>().single().banners.map { it.title })
            assertEquals(3, sections.filterIsInstance<Section.CategoriesSection>().single().size)
            val swimlane = ready.swimlane()
            assertEquals("Bestsellers", swimlane.productGroupState.title)
            val bananas = swimlane.items.first()
            assertEquals("Organic Bananas" to 0L, bananas.title to bananas.count)
            // Either decimal separator is accepted, so the check holds whether the price formatter
            // writes 1.79 or 1,79.
            assertEquals(true, bananas.currentPrice.contains("1.79") || bananas.currentPrice.contains("1,79"))

            // The count is then checked in two places: the swimlane tile rebuilt from state, and
            // the sync source's stored size for the same sku.
            viewModel.onEvent(HomeEvent2.Feed(ProductTileSelectedEvent(
                TrackingEvent.CountUpdated(bananas.sku, 1, bananas.trackingOrigin))))
            viewModel.awaitState { it.swimlane().items.first().count == 1L }
            assertEquals(1L, component.syncSourceProvider.get().fetchSize(bananas.sku))
        }
    }

    @Test
    fun aCategoryOfTheGridOpensItsCategoryScreen(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(address("Torstr. 1", 52.53, 13.40, "Berlin"))
            val viewModel = homeViewModel(component)
            val ready = viewModel.awaitState { it is HomeUiState.Ready && it.homeContents.isNotEmpty() } as HomeUiState.Ready
            // CategoriesSection is used like a list (size above, last() here). The key of its last
            // entry is what the category link must carry.
            val drinks = ready.homeContents.filterIsInstance<Section.CategoriesSection>().single().last().key()
            // The collector is subscribed before onEvent emits. If routes does not replay, a
            // collector started afterwards could miss the route.
            val route = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.routes.first() }

            viewModel.onEvent(HomeEvent2.Feed(CategorySelected(drinks, "Drinks")))
            // The predicate ignores the state. awaitState only pumps the main looper until the
            // route collector finishes.
            viewModel.awaitState { route.isCompleted }
            val link = (route.await() as RouteDestination.DeeplinkRoute).deeplink
            // Only the link's prefix (scheme, category key and a literal null segment) is
            // compared. The full link serves as the failure message.
            assertTrue(link, link.startsWith("shopapp://category/$drinks/null/"))
        }
    }

    @Test
    fun aTappedBannerOpensItsLinkThroughTheDeeplinkResolver(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(address("Torstr. 1", 52.53, 13.40, "Berlin"))
            val viewModel = homeViewModel(component)
            val ready = viewModel.awaitState { it is HomeUiState.Ready && it.homeContents.isNotEmpty() } as HomeUiState.Ready
            val slider = ready.homeContents.filterIsInstance<Section.DeepLinkMarketingBannerSlider>().single()
            val banner = slider.banners.first { it.title == "Fresh week" }
            val route = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.routes.first() }

            // The banner's own deeplink travels in the ClickEvent. The route that comes out is the
            // resolver's answer, asserted to be a category link.
            viewModel.onEvent(HomeEvent2.Feed(ClickEvent(0, slider.listPosition, banner.id, banner.trackingId,
                banner.title!!, banner.deeplink)))
            viewModel.awaitState { route.isCompleted }
            val link = (route.await() as RouteDestination.DeeplinkRoute).deeplink
            assertTrue(link, link.startsWith("shopapp://category/fruit-vegetables/null/"))
        }
    }

    @Test
    fun failingHomeShowsTheErrorAndRetryLoadsAgain(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val addresses = component.addressRepositoryProvider.get()
            addresses.saveAddress(address("Torstr. 1", 52.53, 13.40, "Berlin"))
            // This first view model loads the Berlin feed, which the view model built after the
            // Hamburg address must not show.
            homeViewModel(component).awaitState { it is HomeUiState.Ready && it.homeContents.isNotEmpty() }
            // An address in Hamburg, then the shell opened afresh (as the address search does): its hub's
            // home is fetched, not the Berlin feed loaded before.
            addresses.saveAddress(address("Große Bergstr. 1", 53.55, 9.935, "Hamburg"))
            component.hubClientProvider.get().setEnabled(true)
            val viewModel = homeViewModel(component)
            // Error is the expected end state, because the Hamburg hub's home fails at the stub
            // server.
            viewModel.awaitState { it == HomeUiState.Error }

            // Retry loads again: still the error while the hub's home fails, the feed once it loads.
            viewModel.onEvent(HomeEvent2.Retry)
            // Loading has to be seen between the two errors. Waiting for Error alone would pass at
            // once, since the state is already Error before the retry.
            viewModel.awaitState { it == HomeUiState.Loading }
            viewModel.awaitState { it == HomeUiState.Error }
            // A new address in Berlin: its hub is looked up again (as the address flow does), and
            // retry shows its feed.
            addresses.saveAddress(address("Torstr. 1", 52.53, 13.40, "Berlin"))
            component.hubClientProvider.get().setEnabled(true)
            viewModel.onEvent(HomeEvent2.Retry)
            // With the Berlin address saved and the hub client enabled again, the same view
            // model's retry now reaches Ready with content.
            viewModel.awaitState { it is HomeUiState.Ready && it.homeContents.isNotEmpty() }
        }
    }

    @Test
    fun aTopBannerShowsOnceTheFeedIsReady() {
        // Views need a real context, so a fully set-up Robolectric activity provides one.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The constructor takes the container, the toolbar, a RecyclerView, seven ComposeViews and
        // two nulls. bannerView, checked at the end, is one of these.
        val views = HomeLayoutViews(FrameLayout(activity), ToolbarHomeComponent(activity), RecyclerView(activity),
            ComposeView(activity), ComposeView(activity), ComposeView(activity), ComposeView(activity),
            ComposeView(activity), ComposeView(activity), ComposeView(activity), null, null)
        val binder = HomeScreenBinder(activity, views) {}

        // Loading comes first and the clock moves a second, so the banner has to appear through
        // the change from loading to ready.
        binder.onStateChanged(HomeUiState.Loading)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The state has no toolbar state and no sections, only the top banner.
        binder.onStateChanged(HomeUiState.Ready(null, emptyList(),
            TopInfoBannerState("Free delivery", "On orders over 30 €", Color.White, null)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Full alpha is checked along with visibility, so a banner left hidden or part way through
        // a fade fails the test.
        assertTrue("banner hidden", views.bannerView.isVisible && views.bannerView.alpha == 1f)
    }
}

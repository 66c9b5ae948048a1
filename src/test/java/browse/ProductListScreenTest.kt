package browse

import app.layout.Header
import app.layout.ThreeProductTiles
import app.navigation.RouteDestination
import app.product2.TileEvent
import com.melvotec.consumer.feature.deals.DealsAction
import com.melvotec.consumer.feature.deals.DealsViewModel
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListState
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The product list the deals' bundles open ("See all"), through the view models as the app's
 * component builds them, against the stub backend: the bundles' title, a tab and a header per
 * bundle over its products; a tab scrolls to its bundle; an add shows its count on the tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ProductListScreenTest {

    @Test
    fun bundlesSeeAllListsTheBundles(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val deals = access.viewModel(component, DealsViewModel::class.java)
            deals.onEvent(DealsAction.LoadDeals(true))
            awaitMain { deals.uiState.value.dealsUIData.listingItems.takeIf { it.isNotEmpty() } }

            // See all hands the bundles to the product list's store and opens the shell's product list.
            deals.onEvent(DealsAction.SwimlaneActionButtonClick("navigate-bundles", "Deals"))
            val route = awaitMain { deals.uiState.value.route?.consume() } as RouteDestination.DeeplinkRoute
            assertEquals("shopapp://screen/bundle_detail", route.deeplink)

            val viewModel = access.viewModel(component, ProductListViewModel::class.java, "trackingScreen" to "bundle_detail")
            viewModel.onEvent(ProductListEvent.Load)
            val state = awaitMain { viewModel.uiState.takeIf { it.status == ProductListState.Status.Ready } }
            assertEquals("Bundles", state.title)
            assertEquals(listOf("Breakfast bundle", "Party bundle"), state.tabs.map { it.title })
            assertEquals(listOf("Breakfast bundle", "Party bundle"), state.items.filterIsInstance<Header>().map { it.text })
            val row = state.items.filterIsInstance<ThreeProductTiles>().first()
            assertEquals(listOf("Sourdough Bread", "Greek Yoghurt", "Organic Bananas"),
                listOf(row.firstProductTileState, row.secondProductTileState!!, row.thirdProductTileState!!).map { it.title })

            // A tab selects its bundle and scrolls to its header.
            viewModel.onEvent(ProductListEvent.TabSelected(1))
            val party = state.tabs[1].startAnchorIndex
            assertEquals("Party bundle", (state.items[party] as Header).text)
            assertEquals(party, awaitMain { viewModel.uiState.takeIf { it.selectedIndex == 1 }?.scrollToIndexEvent?.consume() })

            // An add puts the product in the cart; the cart change reloads the list and the tile
            // shows the count from the cart.
            val tile = row.firstProductTileState
            viewModel.onEvent(ProductListEvent.ProductEventWrapper(TileEvent.AddEvent(tile.sku, 1, tile.trackingOrigin, null, null)))
            awaitMain<ThreeProductTiles> {
                viewModel.uiState.items.filterIsInstance<ThreeProductTiles>()
                    .firstOrNull { it.firstProductTileState.sku == tile.sku && it.firstProductTileState.count == 1L }
            }
        }
    }
}

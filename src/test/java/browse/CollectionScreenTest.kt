package browse

import app.layout.Header
import app.layout.ThreeProductTiles
import app.layout.Title
import app.navigation2.CollectionRoute
import app.product2.TileEvent
import app.ui.collection.CollectionDetailState
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel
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
 * A collection opened from a home banner, through the collection screen's view model as the app's
 * component builds it, against the stub backend: its title, each sub-collection's header and its
 * products; one with no products shows its empty state, an unknown one the error page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CollectionScreenTest {

    @Test
    fun collectionShowsItsProducts(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            // The hub the home load picks (the collection request names it).
            component.hubClientProvider.get().setEnabled(false)
            val viewModel = collectionViewModel(component)

            viewModel.onEvent(CollectionDetailEvent.Load("breakfast-table", CollectionRoute.DeepLinkRoute("breakfast-table")))
            val items = awaitMain { viewModel.state.value.collection?.let { viewModel.state.value.listingState.items } }

            assertEquals("Breakfast table", (items[0] as Title).text)
            assertEquals(listOf("From the bakery", "Fruit and milk"), items.filterIsInstance<Header>().map { it.text })
            val fruit = items.filterIsInstance<ThreeProductTiles>()[1]
            assertEquals("Organic Bananas", fruit.firstProductTileState.title)

            // Adding a product puts it in the cart; the cart change maps the listing again.
            val tile = fruit.firstProductTileState
            viewModel.onEvent(CollectionDetailEvent.ProductEventWrapper(TileEvent.AddEvent(tile.sku, 1, tile.trackingOrigin, null, null)))
            awaitMain {
                viewModel.state.value.listingState.items.filterIsInstance<ThreeProductTiles>()
                    .firstOrNull { it.firstProductTileState.sku == tile.sku && it.firstProductTileState.count == 1L }
            }

            val soldOut = collectionViewModel(component)
            soldOut.onEvent(CollectionDetailEvent.Load("sold-out", null))
            assertEquals("Nothing here right now", awaitMain { soldOut.state.value.emptyState }.let { (it as app.ui2.HeaderModel.Dynamic).headline })

            val unknown = collectionViewModel(component)
            unknown.onEvent(CollectionDetailEvent.Load("no-such-collection", null))
            assertEquals(CollectionDetailState.Ready, awaitMain { unknown.state.value.errorState })
        }
    }

    private fun collectionViewModel(component: app.di2.AppComponent) =
        access.viewModel(component, CollectionDetailViewModel::class.java)
}

package browse

import app.checkout2.CountEvent
import app.layout.TwoProductTiles
import app.product2.TileEvent
import app.product2.TrackingEvent
import app.purchase.ui.CountUpdated
import app.purchase.ui.Fetch
import app.purchase.ui.OosRecommendationsViewModel
import com.melvotec.consumer.feature.search.SearchAlert
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchViewModel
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
 * The out-of-stock sheet's job through the view models the app's component builds, against the
 * stub backend in a non-control out-of-stock variant: a sold-out product's add in the search
 * raises the out-of-stock alert, the sheet it opens lists the product's in-stock alternatives, and
 * an add there puts one in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OosRecommendationsTest {

    @Test
    fun soldOutProductOpensItsAlternativesAndOneGoesInTheCart(): Unit = runBlocking {
        StubServerProcess.start("-Dstub.flags={\"oos_experiment_variant\":\"bottom_sheet\"}").use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val search = access.viewModel(component, SearchViewModel::class.java)
            search.onEvent(SearchEvent.SearchQueryUpdate("Orange Juice", isFromKeyboardAction = true))
            val juice = awaitMain {
                (search.viewStateMirror.value.listingState.items.firstOrNull() as? TwoProductTiles)?.firstProductTileState
            }
            search.onEvent(SearchEvent.ProductEventWrapper(
                TileEvent.BlockedEvent(juice.interactionBlockReason!!, CountEvent.CountUpdate(1), juice.trackingOrigin),
            ))
            val alert = awaitMain { search.viewStateMirror.value.alert?.consume() as? SearchAlert.OutOfStockError }

            // The sheet's arguments, as the search's StateCollector puts them.
            val sheet = access.viewModel(component, OosRecommendationsViewModel::class.java,
                "KEY_SKU" to alert.sku, "KEY_PRICE_FOR_TRACKING" to alert.priceForTracking, "KEY_SCREEN_NAME" to alert.screenName)
            sheet.onEvent(Fetch(false))
            val tiles = awaitMain { sheet.uiState.value.enhancedSwimlaneState?.products }
            assertEquals("Orange Juice", sheet.uiState.value.productTitle)
            assertEquals(listOf("Sparkling Water", "Pilsner Beer"), tiles.map { it.title })

            val water = tiles.first()
            sheet.onEvent(CountUpdated(TrackingEvent.CountUpdated(water.sku, 1, water.trackingOrigin)))
            awaitMain { sheet.uiState.value.enhancedSwimlaneState?.products?.first()?.takeIf { it.count == 1L } }
            assertEquals(1L, component.syncSourceProvider.get().fetchSize(water.sku))
        }
    }
}

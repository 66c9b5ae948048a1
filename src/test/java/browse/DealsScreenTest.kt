package browse

import app.di2.BaseApplication
import app.cart.sections.BannerMapper
import app.cart.sections.CartSectionBuilder
import app.format.StringResources
import app.layout.Header
import app.layout.ThreeProductTiles
import app.product2.TileEvent
import com.melvotec.consumer.feature.deals.DealsAction
import com.melvotec.consumer.feature.deals.DealsViewModel
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess
import swimlane.EnhancedSwimlaneItem
import app.voucher.mapping.VoucherMapper

/**
 * The deals tab through its view model as the app's component builds it, against the stub
 * backend: each deals section is a header and a row of product tiles, offers show their old
 * price next to the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class DealsScreenTest {

    @Test
    fun dealsTabShowsTheOffers(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = access.viewModel(component, DealsViewModel::class.java)

            viewModel.onEvent(DealsAction.LoadDeals(true))
            val items = awaitMain { viewModel.uiState.value.dealsUIData.listingItems.takeIf { it.isNotEmpty() } }

            assertEquals(listOf("Vouchers", "Fresh deals", "Drinks deals"), items.filterIsInstance<Header>().map { it.text })
            val fresh = items[3] as ThreeProductTiles
            assertEquals("Organic Bananas", fresh.firstProductTileState.title)
            assertEquals(listOf("1,79\u00a0€", "2,29\u00a0€"), fresh.firstProductTileState.let { listOf(it.currentPrice, it.oldPrice) })
            assertEquals(null, (items[5] as ThreeProductTiles).secondProductTileState!!.oldPrice)

            // Adding an offer from the list puts it in the cart; the cart change reloads the
            // deals, and the tile shows the count.
            val tile = fresh.firstProductTileState
            viewModel.onEvent(DealsAction.ProductEventWrapper(TileEvent.AddEvent(tile.sku, 1, tile.trackingOrigin, null, null)))
            awaitMain<ThreeProductTiles> {
                viewModel.uiState.value.dealsUIData.listingItems.filterIsInstance<ThreeProductTiles>()
                    .firstOrNull { it.firstProductTileState.sku == tile.sku && it.firstProductTileState.count == 1L }
            }
        }
    }

    /** With the tabbed deals layout, each tab starts at its own row: the vouchers after the bundles row. */
    @Test
    fun tabsAfterTheBundlesRowStartAtTheirOwnRows(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            c.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val builder = CartSectionBuilder(StringResources(app), c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
                VoucherMapper(StringResources(app), c.languageResolverProvider.get()), c.productItemMapperProvider.get(),
                BannerMapper(c.sessionCheckerProvider.get(), c.userProfileRepositoryProvider.get()),
                c.featureFlagRepositoryProvider.get(), c.introBannerPolicyProvider.get())
            val data = c.dealsRepositoryProvider.get().fetchDeals(true).getOrThrow()

            val ui = builder.buildAllSections(data.collections, data.vouchers)
            val tabs = ui.tabRows.associateBy { it.id }
            assertTrue(ui.listingItems[tabs.getValue("bundles").startAnchorIndex] is EnhancedSwimlaneItem)
            assertEquals("Vouchers", (ui.listingItems[tabs.getValue("vouchers").startAnchorIndex] as? Header)?.text)
        }
    }
}

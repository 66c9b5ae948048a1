package browse

import android.os.Looper
import app.category.detail.CategoryDetailViewModel
import app.category.detail.Load
import app.category.detail.ProductEventWrapper
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import app.layout.Header
import app.layout.TwoProductTiles
import app.product2.TileEvent
import com.melvotec.consumer.feature.category.CategoryDetailEvent
import com.melvotec.consumer.feature.category.CategoryResultsState
import com.melvotec.consumer.feature.category.CategoryViewModel
import com.melvotec.consumer.library.navawareroute.models.CategoryTrackingOriginDto
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.StubServerProcess

/**
 * A category opened from home, through the category screen's view model as the app's component
 * builds it, against the stub backend: the home load keeps the catalogue's categories, and the
 * screen's first load shows them as tabs with the opened one selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CategoryScreenTest {

    /**
     * The screen's first state for category 200 after the home load, opened with [origin] (as the
     * "originScreen" JSON), or with no origin.
     */
    private fun firstState(origin: CategoryTrackingOriginDto?) = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            component.homeSectionsLoaderProvider.get().loadSections(false)

            val originScreen = origin?.let {
                "originScreen" to component.moshiProvider.get().adapter(CategoryTrackingOriginDto::class.java).toJson(it)
            }
            val arguments = listOfNotNull("categoryId" to "200", originScreen).toTypedArray()
            val viewModel = access.viewModel(component, CategoryViewModel::class.java, *arguments)
            viewModel.handleEvent(CategoryDetailEvent.PlayerSettings)
            awaitMain { viewModel.uiState.value } as CategoryResultsState.CategoryResults
        }
    }

    @Test
    fun categoryFromHomeShowsItsTabs() {
        val state = firstState(CategoryTrackingOriginDto.Home("200"))
        assertEquals(listOf("Fruit & Vegetables", "Dairy & Bakery", "Drinks"), state.categories.map { it.title })
        assertEquals(1, state.selectedIndex)
        assertEquals(null, state.initialSelectedSubCategory)
    }

    /** A category opened with no origin (as a link with none opens it) still shows its tabs. */
    @Test
    fun categoryWithNoOriginShowsItsTabs() {
        val state = firstState(null)
        assertEquals(listOf("Fruit & Vegetables", "Dairy & Bakery", "Drinks"), state.categories.map { it.title })
        assertEquals(1, state.selectedIndex)
    }

    /**
     * The category's own page: its sub-categories as headers, each over its products in rows of
     * two; adding a product from it puts it in the cart. An unknown category shows the error page.
     */
    @Test
    fun categoryShowsItsSubCategoriesAndProducts() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = access.viewModel(component, CategoryDetailViewModel::class.java, "categoryId" to "200")
            viewModel.onEvent(Load)
            val state = awaitMain { viewModel.uiState.value.takeIf { it.title.isNotEmpty() } }

            assertEquals("Dairy & Bakery", state.title)
            val items = state.listingState.items
            assertEquals(listOf("Dairy", "Bread"), items.filterIsInstance<Header>().map { it.text })
            val rows = items.filterIsInstance<TwoProductTiles>()
            assertEquals(listOf("Whole Milk 3.5%", "Greek Yoghurt"), rows[0].let { listOf(it.firstProductTileState.title, it.secondProductTileState!!.title) })
            assertEquals("Sourdough Bread", rows[1].firstProductTileState.title)
            assertEquals(null, rows[1].secondProductTileState)

            val tile = rows[1].firstProductTileState
            viewModel.onEvent(ProductEventWrapper(TileEvent.AddEvent(tile.sku, 1, tile.trackingOrigin, null, null)))
            awaitMain { runBlocking { component.syncSourceProvider.get().fetchSize(tile.sku) }.takeIf { it == 1L } }
            // The cart change reaches the page: the tile shows the count.
            awaitMain {
                viewModel.uiState.value.listingState.items.filterIsInstance<TwoProductTiles>()
                    .firstOrNull { it.firstProductTileState.sku == tile.sku && it.firstProductTileState.count == 1L }
            }

            // The failed load is recorded in the crash log before the error page shows.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val missing = access.viewModel(component, CategoryDetailViewModel::class.java, "categoryId" to "999")
            missing.onEvent(Load)
            awaitMain { missing.uiState.value.emptyState }
            assertEquals("", missing.uiState.value.title)
        }
    }
}

/**
 * Runs the main looper until [value] gives a result (the view model's work runs there and on IO);
 * its clock moves on with the wait, so delays on the main dispatcher end.
 */
suspend fun <T : Any> awaitMain(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        value()?.let { return it }
        delay(10)
    }
    error("no value after 5 s")
}

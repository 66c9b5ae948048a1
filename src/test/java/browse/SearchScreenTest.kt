package browse

import app.layout.TwoProductTiles
import app.product2.TileEvent
import app.search.glue.EmptyResultItem
import app.search.glue.SuggestionItem
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchViewModel
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The search tab through its view model as the app's component builds it, against the stub
 * backend: typing lists the matching names, a picked suggestion lists the products, and a query
 * with no match leaves nothing to list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SearchScreenTest {

    @Test
    fun typedQueryListsSuggestionsThenProducts(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = searchViewModel(component)

            viewModel.onEvent(SearchEvent.SearchQueryUpdate("apple", isFromKeyboardAction = false))
            val suggestions = awaitMain {
                viewModel.viewStateMirror.value.listingState.items.filterIsInstance<SuggestionItem>().takeIf { it.isNotEmpty() }
            }
            assertEquals(listOf("Red Apples"), suggestions.map { it.text })

            val picked = suggestions.single()
            viewModel.onEvent(SearchEvent.OnSuggestionClicked(picked.text, picked.suggestionResponseQueryId, 0))
            val row = awaitMain { viewModel.viewStateMirror.value.listingState.items.firstOrNull() as? TwoProductTiles }
            val tile = row.firstProductTileState
            assertEquals("Red Apples", tile.title)
            assertEquals("Red Apples", viewModel.viewStateMirror.value.query)

            // Adding the product puts it in the cart; the cart change maps the results again and
            // the tile shows the count.
            viewModel.onEvent(SearchEvent.ProductEventWrapper(TileEvent.AddEvent(tile.sku, 1, tile.trackingOrigin, null, null)))
            awaitMain<Any> {
                (viewModel.viewStateMirror.value.listingState.items.firstOrNull() as? TwoProductTiles)
                    ?.firstProductTileState?.takeIf { it.count == 1L }
            }
        }
    }

    @Test
    fun queryWithNoMatchListsNothingAndSearchShowsTheEmptyResult(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = searchViewModel(component)

            // Typing: no suggestion, so the listing stays empty once the answer is in (the
            // fragment shows its empty page then).
            viewModel.onEvent(SearchEvent.SearchQueryUpdate("xylophone", isFromKeyboardAction = false))
            val typed = awaitMain { viewModel.viewStateMirror.value.takeIf { !it.isLoadingSearch } }
            assertTrue(typed.listingState.items.isEmpty())
            assertEquals("xylophone", typed.query)

            // The keyboard's search: the route's empty section is the one item.
            viewModel.onEvent(SearchEvent.SearchQueryUpdate("xylophone", isFromKeyboardAction = true))
            val empty = awaitMain { viewModel.viewStateMirror.value.listingState.items.singleOrNull() as? EmptyResultItem }
            assertEquals("No results for \"xylophone\"", empty.headline)

            // Clearing the field clears the results and sends nothing.
            viewModel.onEvent(SearchEvent.SearchQueryUpdate("", isFromKeyboardAction = false))
            awaitMain<Any> { viewModel.viewStateMirror.value.takeIf { it.query == null && it.listingState.items.isEmpty() } }
        }
    }

    private fun searchViewModel(component: app.di2.AppComponent) =
        access.viewModel(component, SearchViewModel::class.java)
}

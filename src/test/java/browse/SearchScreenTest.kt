package browse

import android.view.View
import android.widget.EditText
import app.di2.AppComponent
import app.di2.BaseApplication
import app.layout.TwoProductTiles
import app.product2.TileEvent
import app.search.glue.EmptyResultItem
import app.search.glue.SuggestionItem
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.component.toolbar.search.R
import com.melvotec.consumer.component.toolbar.search.SearchAction
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent
import com.melvotec.consumer.feature.navbar.NavBarActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** The tab's toolbar: typing shows Cancel, whose tap reaches the screen as the cancel. */
    @Test
    fun cancelReachesTheScreenAsTheCancel(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            (app.generatedComponent() as AppComponent).debugPreferencesProvider.get().setWiremockPort(server.port)
            val activity = Robolectric.buildActivity(NavBarActivity::class.java, Route.Home().createIntent(app)!!).setup().get()
            activity.binding.bottomNavigation.selectedItemId = R.id.searchNavGraph
            val toolbar = awaitMain { activity.findViewById<ToolbarSearchComponent>(R.id.toolbar_search) }
            val cancel = toolbar.findViewById<View>(R.id.hint)!!
            toolbar.findViewById<EditText>(R.id.text_field)!!.apply { requestFocus(); setText("apple") }
            awaitMain { cancel.takeIf { it.visibility == View.VISIBLE } }

            val actions = mutableListOf<SearchAction>()
            val screen = toolbar.actionListener!!
            toolbar.actionListener = { actions += it; screen(it) }
            cancel.performClick()
            awaitMain { actions.firstOrNull() }
            assertEquals(SearchAction.Cancel, actions.first())
            assertEquals("", toolbar.state?.query)
        }
    }

    private fun searchViewModel(component: app.di2.AppComponent) =
        access.viewModel(component, SearchViewModel::class.java)
}

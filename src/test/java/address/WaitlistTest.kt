/*
 * Takes an address outside every delivery area from the search screen to the refinement screen's
 * waitlist, with view models from the stub-backed component. `waitlistFor` drives the search view
 * model: it enters a query, picks the first result and captures the single
 * `Route.AddressLocation`. It then copies that route's address and origin into the saved state of
 * a new `RouteViewModel`. Both tests first wait for that view model to report the address as out
 * of area. One then joins the waitlist and continues into the app; the other sends blank and
 * malformed e-mails and checks the toast messages.
 */
package address

import address.refinement.presentation.RouteViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * An address outside every delivery area: the search's pick opens the refinement screen, whose view model (as the
 * app component builds it) shows the waitlist and joins it with an e-mail on the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class WaitlistTest {

    /** Idles the main thread, its clock running on, until done (the view models' waits run on it). */
    /** The refinement view model for the search's pick of a street outside every delivery area. */
    private fun waitlistFor(component: app.di2.AppComponent): RouteViewModel {
        // The search needs an origin screen in its saved state; the Home route is given here.
        val search = ViewModelComponentImpl(component, SavedStateHandle(mapOf("KEY_ORIGIN_SCREEN" to app.analytics.Screen.Home.instance.route)))
            .hiltViewModelMap.getValue(AddressSearchViewModel::class.java).get() as AddressSearchViewModel
        val searchRoutes = mutableListOf<Route>()
        // The collector is running before the pick, so the navigation event it causes is captured.
        search.viewModelScope.launch { search.events.collect { searchRoutes += it } }
        search.onEvent(AddressSearchIntent.OnAddressSearchQuery("Schloßstraße 10 Potsdam"))
        // Results arrive asynchronously from the stub backend, so the pick waits for a non-empty
        // list.
        until { search.state.value.searchPlaceItems.isNotEmpty() }
        // The item goes in together with its list position, 0.
        search.onEvent(AddressSearchIntent.OnPlaceItemClick(search.state.value.searchPlaceItems.first(), 0))
        until { searchRoutes.isNotEmpty() }
        val route = searchRoutes.single() as Route.AddressLocation
        // The saved state copies what the route carries, with "KEY_AREA" set to true, so the
        // refinement view model starts as navigation would start it.
        val state = SavedStateHandle(mapOf("KEY_ADDRESS" to route.address, "KEY_AREA" to true,
            "KEY_ORIGIN_SCREEN" to route.trackingOrigin.route))
        return ViewModelComponentImpl(component, state).hiltViewModelMap
            .getValue(RouteViewModel::class.java).get() as RouteViewModel
    }

    @Test
    fun anAddressOutsideEveryAreaJoinsTheWaitlistAndGoesOnToTheApp() {
        StubServerProcess.start().use { server ->
            val viewModel = waitlistFor(stubComponent(server.port))
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { viewModel.routeFlow.collect { routes += it } }
            // The out-of-area flag is set only after the area check for the address returns.
            until { viewModel.uiState.value.isOutOfDeliveryArea }
            // `params.city` is read from the picked address.
            assertEquals("Potsdam", viewModel.params.city)

            viewModel.onEvent(AddressRefinementAction.JoinWaitListClick("anna@shop.example"))
            until { viewModel.uiState.value.showWaitListConfirmation }
            assertTrue(viewModel.uiState.value.showWaitListConfirmation)
            // After the join finishes, the UI is no longer blocked.
            assertFalse(viewModel.uiState.value.isUiBlocked)

            viewModel.onEvent(AddressRefinementAction.CheckOutAppClick)
            until { routes.isNotEmpty() }
            // Continuing from the confirmation emits exactly one route, `Route.Next()`.
            assertEquals(listOf<Route>(Route.Next()), routes)
        }
    }

    @Test
    fun aBlankOrMalformedEmailShowsItsMessageAndJoinsNothing() {
        StubServerProcess.start().use { server ->
            val viewModel = waitlistFor(stubComponent(server.port))
            val messages = mutableListOf<String>()
            // Validation errors go out as toast messages rather than UI state, so they are
            // collected here.
            viewModel.viewModelScope.launch { viewModel.toastMessages.collect { messages += it } }
            until { viewModel.uiState.value.isOutOfDeliveryArea }

            // An input of only spaces counts as blank and gets the first message.
            viewModel.onEvent(AddressRefinementAction.JoinWaitListClick("  "))
            // Each message is awaited before the next input, which fixes their order for the list
            // comparison.
            until { messages.size == 1 }
            viewModel.onEvent(AddressRefinementAction.JoinWaitListClick("anna-at-shop"))
            until { messages.size == 2 }
            assertEquals(listOf("Please enter your e-mail address", "Please enter a valid e-mail address"), messages)
            // Neither input joined anything, so no confirmation is shown.
            assertFalse(viewModel.uiState.value.showWaitListConfirmation)
        }
    }
}

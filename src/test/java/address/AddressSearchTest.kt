package address

import address3.Address
import android.os.Looper
import com.google.firebase.FirebaseApp
import app.crash.CrashlyticsRegistrar
import app.crash.CrashlyticsDelegate
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ViewModelComponentImpl
import app.location.SearchPlaceType
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import app.places.ResolvedAddressResult
import app.product.api.Outcome
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selmezo.OnCreate
import selmezo.OnSaveClicked
import selmezo.SelmeZoViewModel
import start.StubServerProcess

/** Runs the main looper and its clock until [done] holds, for at most a hundred rounds. */
internal fun until(done: () -> Boolean) =
    repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

/**
 * A guest sets a delivery address on the stub backend, through the view models the app component builds: the
 * search's suggestions for the typed street (the Places stand-in on the stub's places), the picked one resolved,
 * checked against the hubs' delivery areas and handed to the confirm pin, whose view model saves it as the
 * selected address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AddressSearchTest {

    /** Runs the call on the main thread (where the Places tasks answer), idling it until the call is done. */
    private fun <T> await(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        repeat(100) { if (!call.isCompleted) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        return call.getCompleted()
    }

    /** Idles the main thread, its clock running on, until done (the view model's waits run on it). */
    @Test
    fun aTypedStreetIsPickedConfirmedAndSelected() {
        StubServerProcess.start().use { server ->
            // The cart sync after the hub change logs what it can't sync to the crash log, which the app's start sets up.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            // The search as the home toolbar opens it: typed text -> suggestions -> the pick goes on to the confirm pin.
            val searchState = SavedStateHandle(mapOf("KEY_ORIGIN_SCREEN" to app.analytics.Screen.Home.instance.route,
                "KEY_ON_COMPLETE_ROUTE" to Route.NavigationRequest.Origin.REGISTRATION))
            val search = ViewModelComponentImpl(component, searchState).hiltViewModelMap
                .getValue(AddressSearchViewModel::class.java).get() as AddressSearchViewModel
            val searchRoutes = mutableListOf<Route>()
            search.viewModelScope.launch { search.events.collect { searchRoutes += it } }
            search.onEvent(AddressSearchIntent.OnAddressSearchQuery("Torstraße 100"))
            until { search.state.value.searchPlaceItems.isNotEmpty() }
            val item = search.state.value.searchPlaceItems.first()
            assertEquals("Torstraße 100" to "10119 Berlin, Germany", item.title to item.detail)

            search.onEvent(AddressSearchIntent.OnPlaceItemClick(item, 0))
            until { searchRoutes.isNotEmpty() }
            val confirm = searchRoutes.single() as Route.SelmeZo
            val address = confirm.address
            // The house number is the place's street number (it was the place id).
            assertEquals(listOf("Torstraße 100", "100", "10119", "Berlin", "DE"),
                listOf(address.streetAddress, address.buildingNumber, address.postCode, address.city, address.countryCode))

            val state = SavedStateHandle(mapOf(SelmeZoViewModel.KEY_SHIPPING_ADDRESS to address,
                SelmeZoViewModel.KEY_AUTH_ENTRY_POINT to confirm.navigationConfig))
            val viewModel = ViewModelComponentImpl(component, state).hiltViewModelMap
                .getValue(SelmeZoViewModel::class.java).get() as SelmeZoViewModel
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { viewModel.events.collect { routes += it } }
            viewModel.handleEvent(OnCreate)
            until { viewModel.state.value.mapState.deliveryAreas.isNotEmpty() }
            assertEquals(address, viewModel.state.value.address)
            assertTrue(viewModel.state.value.mapState.deliveryAreas.isNotEmpty())

            viewModel.handleEvent(OnSaveClicked(address))
            until { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.ScreenRoute(app.analytics.Screen.Address2.SelmeZo.instance, false)), routes)
            val selected: Address? = await { component.addressRepositoryProvider.get().loadAddresses() }
            assertEquals("Torstraße 100", selected?.streetAddress)
            assertEquals("de_ber_mitte", component.hubClientProvider.get().getSessionToken())
        }
    }

    /** The no-results hint shows for a street the search can't find, and not over the suggestions of one it finds. */
    @Test
    fun theNoResultsHintShowsOnlyWhenNothingIsFound() {
        StubServerProcess.start().use { server ->
            val searchState = SavedStateHandle(mapOf("KEY_ORIGIN_SCREEN" to app.analytics.Screen.Home.instance.route))
            val search = ViewModelComponentImpl(stubComponent(server.port), searchState).hiltViewModelMap
                .getValue(AddressSearchViewModel::class.java).get() as AddressSearchViewModel
            search.onEvent(AddressSearchIntent.OnAddressSearchQuery("Torstraße 100"))
            until { search.state.value.searchPlaceItems.isNotEmpty() }
            assertEquals("", search.state.value.searchHint.title)

            search.onEvent(AddressSearchIntent.OnAddressSearchQuery("Nowhere Lane 1"))
            until { search.state.value.searchPlaceItems.isEmpty() }
            assertEquals("No results for Nowhere Lane 1", search.state.value.searchHint.title)
        }
    }

    @Test
    fun aStreetOutsideEveryAreaIsOutOfTheDeliveryAreaAndAnUnknownOneFindsNothing() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val types = arrayOf(SearchPlaceType.ADDRESS, SearchPlaceType.ESTABLISHMENT)
            val found = await { component.placesSearchRepositoryProvider.get().searchPlaces("Schloßstraße 10 Potsdam", types) }
            val item = (found as Outcome.Success).value.items.single()
            val resolved = await { component.placeLocationResolverProvider.get().resolve(item, "Schloßstraße 10 Potsdam") }
            assertEquals("Potsdam", (resolved as ResolvedAddressResult.OutOfDeliveryArea).address.city)

            val none = await { component.placesSearchRepositoryProvider.get().searchPlaces("Nowhere Lane 1", types) }
            assertEquals(emptyList<Any>(), (none as Outcome.Success).value.items)
        }
    }
}

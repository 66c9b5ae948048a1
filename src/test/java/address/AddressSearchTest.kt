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

/**
 * A guest sets a delivery address on the stub backend, through the app component's parts: the typed street's
 * suggestions (the Places stand-in on the stub's places), the picked one resolved and checked against the hubs'
 * delivery areas, then the confirm-pin view model saves it as the selected address.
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
    private fun until(done: () -> Boolean) =
        repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

    @Test
    fun aTypedStreetIsPickedConfirmedAndSelected() {
        StubServerProcess.start().use { server ->
            // The cart sync after the hub change logs what it can't sync to the crash log, which the app's start sets up.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            val types = arrayOf(SearchPlaceType.ADDRESS, SearchPlaceType.ESTABLISHMENT)
            val found = await { component.placesSearchRepositoryProvider.get().searchPlaces("Torstraße 100", types) }
            val item = (found as Outcome.Success).value.items.first()
            assertEquals("Torstraße 100" to "10119 Berlin, Germany", item.title to item.detail)

            val resolved = await { component.placeLocationResolverProvider.get().resolve(item, "Torstraße 100") }
            val address = (resolved as ResolvedAddressResult.ValidAddress).address
            assertEquals(listOf("Torstraße 100", "10119", "Berlin", "DE"),
                listOf(address.streetAddress, address.postCode, address.city, address.countryCode))

            val state = SavedStateHandle(mapOf(SelmeZoViewModel.KEY_SHIPPING_ADDRESS to address,
                SelmeZoViewModel.KEY_AUTH_ENTRY_POINT to Route.NavigationRequest.Origin.REGISTRATION))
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

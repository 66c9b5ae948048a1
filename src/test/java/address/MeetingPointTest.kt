/*
 * Runs the outdoor meeting-point flow against a stub backend process, building each view model
 * from the component that `stubComponent` points at the server's port. The first test chains two
 * view models: it collects the select view model's navigation routes, takes the address out of the
 * single `AddressSaved` route, and puts it under "KEY_ADDRESS" in the confirm view model's saved
 * state, as navigation would. It then checks the saved address and the hub session token. The
 * second test builds the real activity instead, so the permission request goes through the
 * framework. Each server sits in `use`, so it is closed even when an assertion fails.
 */
package address

import address3.Coordinate
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.address.confirmoutdoor.AddressViewModel
import app.analytics.Screen
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.di2.ViewModelComponentImpl
import checkout.appComponentOnStub
import com.google.firebase.FirebaseApp
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.selectoutdoor.SelectMeetingPointRoute
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorRoute
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.PhoneGeocoder
import start.StubServerProcess

/**
 * The meeting point on the stub backend, through the view models the app component builds: the select screen
 * opened at the phone's position finds it inside a delivery area, its Select hands the address there on to the
 * confirm meeting point as an outdoor address, whose confirm saves it as the selected address and goes to the
 * tab shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class, shadows = [PhoneGeocoder::class])
class MeetingPointTest {

    @Test
    fun aPickedPointIsConfirmedAndSavedAsTheSelectedAddress() {
        StubServerProcess.start().use { server ->
            // The cart sync after the hub change logs what it can't sync to the crash log, which the app's start sets up.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            // The component's clients talk to this server's port, so every request below reaches
            // the stub backend.
            val component = stubComponent(server.port)
            // The shadow geocoder registered in @Config answers for exactly this coordinate, which
            // the saved state below also uses, so the reverse lookup yields this street, post code
            // and city.
            PhoneGeocoder.at(52.5291, 13.4012, "Torstraße 100, 10119 Berlin, DE")
            // The saved state gives the select screen its starting coordinate and the origin
            // screen's route, as the intent extras would.
            val state = SavedStateHandle(mapOf(SelectOutdoorRoute.SELECTED_COORDINATE_KEY to Coordinate(52.5291, 13.4012),
                SelectOutdoorRoute.ORIGIN_SCREEN_NAME to Screen.Address2.AddressSearch.instance.route))
            // The map holds providers, so `get()` builds a new view model wired with the
            // component's dependencies and this saved state.
            val select = ViewModelComponentImpl(component, state).hiltViewModelMap
                .getValue(SelectOutdoorViewModel::class.java).get() as SelectOutdoorViewModel
            val routes = mutableListOf<Route>()
            // The collector starts before the click, so the route emitted by `SelectClicked` is
            // not lost.
            select.viewModelScope.launch { select.navigationFlow.collect { routes += it } }
            until { select.addressState.value.isSelectButtonEnabled }
            // A delta of 0.0 requires the latitude to be carried through exactly, unchanged by any
            // snapping.
            assertEquals(52.5291, select.addressState.value.latLng.latitude, 0.0)

            // The click passes the state's own position, the one the address was resolved for.
            select.onEvent(SelectOutdoorEvent.SelectClicked(select.addressState.value.latLng))
            until { routes.isNotEmpty() }
            // `single()` fails on zero or several routes, and each cast fails with
            // ClassCastException if the route or its params have another type.
            val meetingPoint = ((routes.single() as Route.Info).params as SelectMeetingPointRoute.InfoParams.AddressSaved).address
            // Comparing one list gives a single failure message that shows all four fields at
            // once.
            assertEquals(listOf("Torstraße 100", "10119", "Berlin", true),
                listOf(meetingPoint.streetAddress, meetingPoint.postCode, meetingPoint.city, meetingPoint.isOutdoors))

            val confirm = ViewModelComponentImpl(component, SavedStateHandle(mapOf("KEY_ADDRESS" to meetingPoint))).hiltViewModelMap
                .getValue(AddressViewModel::class.java).get() as AddressViewModel
            // The comment is set before confirming so it is saved with the address.
            confirm.onCommentChanged("By the fountain")
            confirm.onConfirmClick()
            // `uiState` stays null until the confirm has finished; `consume()` hands out its
            // route.
            until { confirm.uiState.value != null }
            assertEquals(Route.DeferredDeepLink(null), confirm.uiState.value?.consume())
            val selected = component.addressRepositoryProvider.get().getAddressFlow().value
            assertEquals(listOf("Torstraße 100", "By the fountain", true), listOf(selected?.streetAddress, selected?.comment, selected?.isOutdoors))
            // The saved point lies in a delivery area, so confirming switches the hub client's
            // session token to that area's hub.
            assertEquals("de_ber_mitte", component.hubClientProvider.get().getSessionToken())
        }
    }

    /** The current-location button, after the user denied the location once, asks for it again; the screen stays. */
    @Test
    fun theCurrentLocationAfterOneDenialAsksAgain() {
        StubServerProcess.start().use { server ->
            appComponentOnStub(server.port)
            val app = RuntimeEnvironment.getApplication()
            // Reporting that a rationale should be shown makes the screen behave as it does after
            // one earlier denial.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
            // `setup()` runs create, start and resume, so the screen is live when the event
            // arrives.
            val select = Robolectric.buildActivity(SelectOutdoorLocationActivity::class.java,
                Route.MeetingPoint(Coordinate(52.5291, 13.4012), null).createIntent(app)!!).setup()
            // `ViewModelProvider` on the activity returns the instance held in the activity's
            // store, the same one its screen observes.
            ViewModelProvider(select.get())[SelectOutdoorViewModel::class.java].onEvent(SelectOutdoorEvent.CurrentLocationClicked)
            until { shadowOf(select.get()).lastRequestedPermission != null }
            assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(select.get()).lastRequestedPermission?.requestedPermissions?.toList())
            // The screen asks again instead of closing.
            assertFalse(select.get().isFinishing)
            // Tearing the activity down ends its coroutines and composition before the server
            // closes.
            select.pause().stop().destroy()
        }
    }
}

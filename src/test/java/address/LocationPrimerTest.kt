/*
 * The tests take LorsaVexViewModel either straight from a component built for the server's port,
 * reading routes off routeFlow, or from a real LorsaVexActivity built by Robolectric, reading the
 * intents it starts from the shadow application. Waiting uses the package's until helper, which
 * sleeps 50 ms and runs 100 ms of main looper time per round, for at most 100 rounds. Location is
 * set up by granting ACCESS_FINE_LOCATION, giving the shadow LocationManager an enabled GPS
 * provider with a last known location, and setting what the PhoneGeocoder shadow answers. Each
 * test runs inside its own server process and closes it through use.
 */
package address

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel
import com.melvotec.consumer.feature.address.lorsavex.PermissionStatus
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import ui.findRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity
import java.time.Duration
import address3.Address
import android.location.Location
import android.location.LocationManager
import checkout.appComponentOnStub
import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity
import start.PhoneGeocoder
import app.lorsavex.LocationPermissionCallback

/**
 * The location primer's view model as the app component builds it, on the stub backend: entering the address by
 * hand opens the address search; sharing the location without the permission asks for it, and once granted a
 * device with no fix falls back to the search too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class LocationPrimerTest {

    @Test
    fun enterByHandOpensTheSearchAndSharingAsksForThePermission() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(LorsaVexViewModel::class.java).get() as LorsaVexViewModel
            val routes = mutableListOf<Route>()
            // Counts every eventFlow emission, so any event other than a permission request would
            // also raise it.
            var permissionAsks = 0
            viewModel.viewModelScope.launch { viewModel.routeFlow.collect { routes += it } }
            viewModel.viewModelScope.launch { viewModel.eventFlow.collect { permissionAsks++ } }
            // Both manual entry and a failed location lookup are expected to produce this route.
            val search = Route.AddressSearch(Screen.LorsaVex.instance, Route.AddressSearch.Source.REGISTRATION)

            viewModel.onEvent(PrimerEvent.OnEnterManuallyClick)
            until { routes.isNotEmpty() }
            assertEquals(listOf<Route>(search), routes)

            viewModel.onEvent(PrimerEvent.OnShareMyLocationClick)
            until { permissionAsks > 0 }
            // Exactly one, so the click emitted a single event by the time until returned.
            assertEquals(1, permissionAsks)

            // Granted, but the device holds no location fix: the search again, not a saved address.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION)
            // Only the permission is granted; no last known location is set in this test, so the
            // lookup has nothing to use.
            viewModel.onEvent(PermissionStatus.PermissionGranted)
            until { routes.size > 1 }
            assertEquals(listOf<Route>(search, search), routes)
            // A grant must not raise the dialog that offers the system settings.
            assertEquals(false, viewModel.uiState.value.isSettingsDialogShown)
        }
    }

    /**
     * The welcome screen's Get started opens the primer, which draws (its art was a shape drawable, which Compose
     * can't paint: the screen crashed on open), and its skip goes on to the sign-up from the primer.
     */
    @Test
    fun getStartedOpensThePrimerWhoseSkipOpensTheSignUp() {
        StubServerProcess.start().use {
            val app = RuntimeEnvironment.getApplication()
            val intent = Route.GetStarted.createIntent(app)!!
            // setup runs the activity through creation to resume, so the primer is on screen
            // before the looper is idled.
            val primer = Robolectric.buildActivity(LorsaVexActivity::class.java, intent).setup()
            // Runs 100 ms of looper time so the screen has composed before its semantics are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Reads the text of every semantics node, unmerged, from the Compose root under the
            // window's decor view.
            val texts = findRoot(primer.get().window.decorView).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The list is the failure message, so a miss prints every text found.
            assertTrue(texts.toString(), texts.containsAll(listOf("Where should we deliver?", "Enter address manually")))

            primer.get().viewModel.onEvent(PrimerEvent.OnSkipClick)
            var signUp: android.content.Intent? = null
            // nextStartedActivity returns each started intent once. The elvis keeps the first
            // non-null one, so later polls neither overwrite it nor pop further intents.
            until { signUp = signUp ?: shadowOf(app).nextStartedActivity; signUp != null }
            assertEquals("com.melvotec.consumer.feature.registration.RegistrationActivity", signUp!!.component!!.className)
            assertEquals(Screen.LorsaVex.instance.route, signUp!!.getStringExtra("KEY_ORIGIN_SCREEN"))
            // Driving the activity through pause, stop and destroy ends it before the server
            // closes.
            primer.pause().stop().destroy()
        }
    }

    /**
     * Sharing the location, granted, with the phone inside a delivery area opens the confirm pin of the address found
     * there, going on to the sign-up; outside every area, the refinement screen with its waitlist.
     */
    @Test
    @Config(shadows = [PhoneGeocoder::class])
    fun sharedLocationOpensTheConfirmPinInsideAnAreaAndTheRefinementOutside() {
        StubServerProcess.start().use { server ->
            appComponentOnStub(server.port)
            val app = RuntimeEnvironment.getApplication()
            // Granted before the activity is built, so the primer starts with the permission
            // already held.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            val primer = Robolectric.buildActivity(LorsaVexActivity::class.java, Route.GetStarted.createIntent(app)!!).setup()
            // Each call sets up one location and address, then sends PermissionGranted to the
            // activity's own view model. It returns the first intent started after that, using the
            // same pop-once wait as the previous test.
            fun shareAt(latitude: Double, longitude: Double, address: String): android.content.Intent {
                val manager = shadowOf(app.getSystemService(LocationManager::class.java))
                manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                    this.latitude = latitude
                    this.longitude = longitude
                    time = System.currentTimeMillis()
                })
                // The geocoder shadow answers this address for these coordinates.
                PhoneGeocoder.at(latitude, longitude, address)
                primer.get().viewModel.onEvent(PermissionStatus.PermissionGranted)
                var next: android.content.Intent? = null
                until { next = next ?: shadowOf(app).nextStartedActivity; next != null }
                return next!!
            }

            val pin = shareAt(52.5291, 13.4012, "Torstraße 100, 10119 Berlin, DE")
            assertEquals(SelmeZoActivity::class.java.name, pin.component?.className)
            assertEquals("Torstraße 100", (pin.getSerializableExtra("KEY_SHIPPING_ADDRESS") as Address).streetAddress)
            assertEquals(Route.NavigationRequest.Origin.REGISTRATION, pin.getSerializableExtra("KEY_AUTH_ENTRY_POINT"))

            // Calling shareAt again reuses the same activity; only the location and the geocoder's
            // answer change.
            val outside = shareAt(52.3981, 13.0601, "Schloßstraße 10, 14467 Potsdam, DE")
            assertEquals(AddressRefinementActivity::class.java.name, outside.component?.className)
            assertEquals("Schloßstraße 10", (outside.getSerializableExtra("KEY_ADDRESS") as Address).streetAddress)
            // The refinement intent must carry KEY_AREA as true; if it were absent, the default
            // false would fail this.
            assertEquals(true, outside.getBooleanExtra("KEY_AREA", false))
            primer.pause().stop().destroy()
        }
    }

    /** Sharing the location where the phone's geocoder finds no address opens the search; a later share looks again. */
    @Test
    @Config(shadows = [PhoneGeocoder::class])
    fun aSharedLocationWithNoAddressOpensTheSearchAndCanBeSharedAgain() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            val manager = shadowOf(app.getSystemService(LocationManager::class.java))
            manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.5291
                longitude = 13.4012
                time = System.currentTimeMillis()
            })
            // With no address from the geocoder, the lookup fails even though a location is
            // present.
            PhoneGeocoder.address = null
            val viewModel = ViewModelComponentImpl(stubComponent(server.port), SavedStateHandle()).hiltViewModelMap
                .getValue(LorsaVexViewModel::class.java).get() as LorsaVexViewModel
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { viewModel.routeFlow.collect { routes += it } }
            val search = Route.AddressSearch(Screen.LorsaVex.instance, Route.AddressSearch.Source.REGISTRATION)

            viewModel.onEvent(PrimerEvent.OnShareMyLocationClick)
            until { routes.isNotEmpty() }
            // A second share right after the first must run the lookup again and emit again, not
            // be swallowed.
            viewModel.onEvent(PrimerEvent.OnShareMyLocationClick)
            until { routes.size > 1 }
            assertEquals(listOf<Route>(search, search), routes)
        }
    }

    /**
     * Refusing the location prompt for the first time, after which the system still prompts again, shows no settings
     * dialog; a refusal after which it no longer prompts does.
     */
    @Test
    fun onlyARefusalTheSystemWontAskAgainOffersTheSettings() {
        StubServerProcess.start().use {
            val primer = Robolectric.buildActivity(LorsaVexActivity::class.java,
                Route.GetStarted.createIntent(RuntimeEnvironment.getApplication())!!).setup()
            // true here means the system would still show the prompt, which is the first-refusal
            // case.
            shadowOf(primer.get().packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
            // onActivityResult(false) delivers a denial to a callback built on the activity.
            LocationPermissionCallback(primer.get()).onActivityResult(false)
            // Idles so any state change posted to the main looper lands before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(false, primer.get().viewModel.uiState.value.isSettingsDialogShown)

            // false stands for a refusal after which the system no longer prompts.
            shadowOf(primer.get().packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false)
            LocationPermissionCallback(primer.get()).onActivityResult(false)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, primer.get().viewModel.uiState.value.isSettingsDialogShown)
            primer.pause().stop().destroy()
        }
    }

    /** A new user who saved an address in the primer's flow: accepting the consent opens the notification primer, which gets its view model. */
    @Test
    fun theNotificationPrimerAfterTheConsentGetsItsViewModel() {
        StubServerProcess.start().use {
            val app = RuntimeEnvironment.getApplication()
            val primer = Robolectric.buildActivity(
                com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity::class.java,
                Route.NotificationsPermission.createIntent(app)!!).setup()
            // Runs 100 ms of looper time so creation work posted to the main looper completes
            // first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked by type, so the activity must resolve its view model without throwing.
            assertTrue(primer.get().viewModel is com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewModel)
            primer.pause().stop().destroy()
        }
    }
}

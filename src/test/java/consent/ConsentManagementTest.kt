/*
 * Builds the privacy settings view model through the app's dependency graph, pointed at a stub
 * server, and follows one consent change from the screen to storage and back. Each open() asks the
 * view model map's provider for the view model and drains the main looper so its first load is
 * done before state is read. Route events are collected into a list by a coroutine started before
 * any click, and the stored consent is read straight from the component's consent repository. A
 * second open() after saving shows what the screen reads back from storage.
 */
package consent

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent.PrivacyEvent
import app.consent.PrivacySettingsViewModel
import app.consent3.ConsentState2
import app.di2.ViewModelComponentImpl
import com.google.firebase.FirebaseApp
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The privacy management screen's view model as the app component builds it, on the stub backend:
 * it opens with the categories (all on while nothing is stored), a category switched off and the
 * selection allowed stores it off, and the screen opened again shows it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ConsentManagementTest {

    /**
     * Robolectric holds tasks posted to the main looper until this runs, so view model work posted
     * there is only seen after a call to idle().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCategorySwitchedOffIsStoredAndShownOffOnReopening() {
        // use closes the stub server even when an assertion fails.
        StubServerProcess.start().use { server ->
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            val component = stubComponent(server.port)
            val viewModels = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
            // Idles after building, so the categories loaded at start are already in stateFlow.
            fun open() = (viewModels.getValue(PrivacySettingsViewModel::class.java).get() as PrivacySettingsViewModel).also { idle() }
            // A map compares equal whatever the order of the categories, so only each id's switch
            // state is checked.
            fun checked(viewModel: PrivacySettingsViewModel) = viewModel.stateFlow.value.categories.associate { it.id to it.checked }

            val managing = open()
            val routes = mutableListOf<Route?>()
            // Started before the allow click, so the route it triggers lands in routes.
            managing.viewModelScope.launch { managing.events.collect { routes += it } }
            assertEquals("https://shop.example/privacy", managing.stateFlow.value.privacyUrl)
            // Nothing is stored yet, so every category reads on, essential included.
            assertEquals(mapOf("functional" to true, "marketingAndAnalytics" to true, "advertising" to true, "essential" to true), checked(managing))

            val advertising = managing.stateFlow.value.categories.first { it.id == "advertising" }
            // The toggle carries a copy of the category with checked set to false.
            managing.handleEvent(PrivacyEvent.OnCategoryToggled(advertising.copy(checked = false)))
            managing.handleEvent(PrivacyEvent.OnAllowSelectedClicked)
            idle()
            assertEquals(listOf<Route?>(Route.AfterConsent), routes)
            // The stored state has no essential field, so only the three other categories are
            // compared.
            assertEquals(ConsentState2(advertising = false, functional = true, marketingAndAnalytics = true), component.consentRepositoryProvider.get().getConsent())

            // The stored choice comes back with advertising off and the rest on.
            assertEquals(mapOf("functional" to true, "marketingAndAnalytics" to true, "advertising" to false, "essential" to true), checked(open()))
        }
    }
}

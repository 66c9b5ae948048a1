package consent

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent3.ConsentState2
import app.di2.ViewModelComponentImpl
import com.google.firebase.FirebaseApp
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerEvent
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The privacy consent primer's view model as the app component builds it, on the stub backend:
 * accept all stores every category and goes to the shell (a new user has no address, so no
 * notification primer), or, for a user with an address, to the notification primer; customise opens
 * the management screen and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ConsentPrimerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun acceptAllStoresEveryCategoryAndCustomiseOpensTheManagementScreen() {
        StubServerProcess.start().use { server ->
            // The consent goes on to Firebase Analytics, which the app's start sets up.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            val component = stubComponent(server.port)
            val viewModels = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
            val consent = component.consentRepositoryProvider.get()

            val customising = viewModels.getValue(ConsentPrimerViewModel::class.java).get() as ConsentPrimerViewModel
            val customiseRoutes = mutableListOf<Route>()
            customising.viewModelScope.launch { customising.eventFlow.collect { customiseRoutes += it } }
            idle()
            assertEquals("https://shop.example/privacy", customising.uiState.value.privacyUrl)
            customising.onEvent(PrivacySettingsPrimerEvent.OnManageClicked)
            idle()
            assertEquals(listOf<Route>(Route.PrivacySettings), customiseRoutes)
            assertNull(consent.getConsent())

            val accepting = viewModels.getValue(ConsentPrimerViewModel::class.java).get() as ConsentPrimerViewModel
            val acceptRoutes = mutableListOf<Route>()
            accepting.viewModelScope.launch { accepting.eventFlow.collect { acceptRoutes += it } }
            accepting.onEvent(PrivacySettingsPrimerEvent.OnAllowAllClicked)
            // The stored address is read off the main thread.
            repeat(50) { if (acceptRoutes.isEmpty()) { Thread.sleep(100); idle() } }
            assertEquals(ConsentState2(advertising = true, functional = true, marketingAndAnalytics = true), consent.getConsent())
            assertEquals(listOf<Route>(Route.Home()), acceptRoutes)

            // With an address stored (API 33 and later), accept all goes on to the notification primer.
            runBlocking { component.addressRepositoryProvider.get().saveAddress(Berlin.address) }
            val withAddress = viewModels.getValue(ConsentPrimerViewModel::class.java).get() as ConsentPrimerViewModel
            val addressRoutes = mutableListOf<Route>()
            withAddress.viewModelScope.launch { withAddress.eventFlow.collect { addressRoutes += it } }
            withAddress.onEvent(PrivacySettingsPrimerEvent.OnAllowAllClicked)
            repeat(50) { if (addressRoutes.isEmpty()) { Thread.sleep(100); idle() } }
            assertEquals(listOf<Route>(Route.NotificationsPermission), addressRoutes)
            val app = RuntimeEnvironment.getApplication()
            assertEquals(NotificationPrimerActivity::class.java.name,
                app.packageManager.resolveActivity(Route.NotificationsPermission.toIntent(app), 0)!!.activityInfo.name)
        }
    }
}

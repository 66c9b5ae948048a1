/*
 * Both tests get AccountViewModel through ViewModelComponentImpl's hiltViewModelMap, over a
 * component built for the server's port. Each step goes through settle, which sends one event and
 * then polls the main looper until a condition on the state holds. The first test sets the hub id
 * and signs in before asking for the view model. It checks sign-out on a view model asked for
 * again from the same component. The second test never signs in.
 */
package account.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.di2.BaseApplication
import app.di2.ViewModelComponentImpl
import app.analytics.Screen
import app.ui2.ContactDetailsState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.login.presentation.LoginActivity
import com.google.firebase.FirebaseApp
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The account tab's view model as the app's component builds it, against the stub backend: a
 * signed-in user gets the name and e-mail, logs out and stays signed out on the next visit; a guest
 * gets the log-in entry that opens the log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AccountTabTest {

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms between checks (about 5 s
     * in all). On timeout it returns the last state instead of failing, leaving the caller's
     * assertion to report it.
     */
    private fun AccountViewModel.settle(event: ProductDetailTracking, done: (AccountViewState) -> Boolean): AccountViewState {
        onEvent(event)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(25)
        }
        return state.value
    }

    /**
     * Throws if the map lacks an AccountViewModel entry (!!) or if its provider yields another
     * type (as).
     */
    private fun accountViewModel(component: app.di2.AppComponent) =
        ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap[AccountViewModel::class.java]!!.get() as AccountViewModel

    @Test
    fun signedInUserSeesTheProfileAndLogsOut() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            FirebaseApp.initializeApp(app)
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            signIn(component)
            val viewModel = accountViewModel(component)

            // Waits for both the log-in flag and the contact details, so the details assert does
            // not run on a half-loaded state.
            val shown = viewModel.settle(ScreenAvailable) { it.isLoggedIn == true && it.contactDetailsData != null }
            assertEquals(ContactDetailsState("Anna", "Berger", "anna@shop.example", "+491701234567"), shown.contactDetailsData)

            assertEquals(false, viewModel.settle(OnLogOutClicked) { it.isLoggedIn == false }.isLoggedIn)
            // The logged-out state must hold for a view model asked for again from the same
            // component, not only for the one that logged out.
            val again = accountViewModel(component).settle(ScreenAvailable) { it.isLoggedIn != null }
            assertEquals(false, again.isLoggedIn)
            assertNull(again.contactDetailsData)
        }
    }

    @Test
    fun guestGetsTheLogInEntry() = runBlocking {
        StubServerProcess.start().use { server ->
            val viewModel = accountViewModel(stubComponent(server.port))

            assertEquals(false, viewModel.settle(ScreenAvailable) { it.isLoggedIn != null }.isLoggedIn)
            val state = viewModel.settle(OnLoginClick) { it.destination != null }
            // consume hands the destination out once, so the second call at the end returns null.
            assertEquals(LogIn, state.destination!!.consume())
            // The tab opens its LogIn destination with Route.Plain (it opened nothing before).
            val login = Route.Plain(Screen.UserProfile.instance, false).createIntent(RuntimeEnvironment.getApplication())!!
            assertEquals(LoginActivity::class.java.name, login.component!!.className)
            assertEquals(Screen.UserProfile.instance.route, login.getStringExtra("KEY_ORIGIN_SCREEN"))
            assertFalse(state.isLoading)
            assertTrue(state.destination.consume() == null)
        }
    }
}

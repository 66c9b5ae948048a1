package access

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.di2.AppComponent
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.login.presentation.LoginEvent
import com.melvotec.consumer.feature.login.presentation.LoginViewModel
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration

/** The view model of [type] as the app's component builds it, opened with the given launch extras. */
fun <T : ViewModel> viewModel(component: AppComponent, type: Class<T>, vararg extras: Pair<String, Any?>): T =
    type.cast((ViewModelComponentImpl.Builder(component).savedStateHandle(SavedStateHandle(mapOf(*extras))).build()
        as ViewModelComponentImpl).hiltViewModelMap[type]!!.get())

/** Runs the main looper (where view models work), its clock too, until [done] holds, for at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/**
 * Log in as the log-in screen's view model does it, against the stub backend: the stub user's
 * e-mail and password sign in and go to the tab shell; a wrong password shows the backend's
 * reason; an empty e-mail or a short password keeps the form closed; from the cart it goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class LoginTest {

    private fun logIn(port: Int, origin: Screen, email: String, password: String): Pair<LoginViewModel, List<Route>> {
        val login = viewModel(stubComponent(port), LoginViewModel::class.java, "KEY_ORIGIN_SCREEN" to origin.route)
        val routes = mutableListOf<Route>()
        login.viewModelScope.launch { login.routeFlow.collect { routes += it } }
        login.onUiEvent(LoginEvent.EmailFieldChanged(email))
        login.onUiEvent(LoginEvent.PasswordFieldChanged(password))
        awaitMain { login.uiStateFlow.value.password == password }
        if (login.uiStateFlow.value.isFormValid) {
            login.onUiEvent(LoginEvent.LoginButtonClicked)
            awaitMain { routes.isNotEmpty() || login.uiStateFlow.value.generalErrorEvent != null }
        }
        return login to routes
    }

    @Test
    fun stubUserLogsInToTheShell() {
        StubServerProcess.start().use { server ->
            val (login, routes) = logIn(server.port, Screen.Welcome.instance, " anna@shop.example ", "apples-and-pears")
            assertEquals(listOf(Route.Home()), routes)
            assertFalse(login.uiStateFlow.value.isLoading)
        }
    }

    @Test
    fun wrongPasswordEmptyEmailAndCartOrigin() {
        StubServerProcess.start().use { server ->
            val (wrong, noRoutes) = logIn(server.port, Screen.Welcome.instance, "anna@shop.example", "bananas-only")
            assertEquals("The e-mail or password is wrong", wrong.uiStateFlow.value.generalErrorEvent?.consume())
            assertEquals(emptyList<Route>(), noRoutes)

            assertFalse(logIn(server.port, Screen.Welcome.instance, "", "apples-and-pears").first.uiStateFlow.value.isFormValid)
            assertFalse(logIn(server.port, Screen.Welcome.instance, "anna@shop.example", "apple").first.uiStateFlow.value.isFormValid)

            assertEquals(listOf(Route.Back), logIn(server.port, Screen.Cart.instance, "anna@shop.example", "apples-and-pears").second)
        }
    }
}

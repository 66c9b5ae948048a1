package access

import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.di2.AppComponent
import app.registration.EmailChanged
import app.registration.FirstNameChanged
import app.registration.LastNameChanged
import app.registration.PasswordChanged
import app.registration.RegisterButtonClicked
import app.registration.RegistrationViewState.ValidationState
import app.registration.SignUpViewModel
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * Sign up as the sign-up screen's view model does it, against the stub backend: a new e-mail
 * makes the account, with its first and last name apart, and goes to the tab shell; an e-mail that has an account is marked taken and
 * stays; a password that misses a rule keeps the form closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class RegistrationTest {

    private fun signUp(component: AppComponent, email: String, password: String): Pair<SignUpViewModel, List<Route>> {
        val signUp = viewModel(component, SignUpViewModel::class.java, "KEY_ORIGIN_SCREEN" to Screen.Welcome.instance.route)
        val routes = mutableListOf<Route>()
        signUp.viewModelScope.launch { signUp.navigationEvents.collect { routes += it } }
        listOf(FirstNameChanged("Lena"), LastNameChanged("Vogel"), EmailChanged(email), PasswordChanged(password)).forEach(signUp::onEvent)
        awaitMain { signUp.uiState.value.password.value == password }
        if (signUp.uiState.value.isAllValid) {
            signUp.onEvent(RegisterButtonClicked)
            awaitMain { routes.isNotEmpty() || signUp.uiState.value.emailAlreadyTakenEvent != null }
        }
        return signUp to routes
    }

    @Test
    fun newEmailSignsUpToTheShell() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            assertEquals(listOf(Route.HomeScreen()), signUp(component, "lena@shop.example", "Secret!pw1").second)
            // The stub keeps the names apart, as the one marker between them splits them.
            val profile = runBlocking { component.userProfileRepositoryProvider.get().getProfile(false) }.getOrThrow()
            assertEquals("Lena" to "Vogel", profile.firstName to profile.lastName)
        }
    }

    @Test
    fun takenEmailAndWeakPassword() {
        StubServerProcess.start().use { server ->
            val (taken, routes) = signUp(stubComponent(server.port), "anna@shop.example", "Secret!pw1")
            assertEquals(ValidationState.Invalid, taken.uiState.value.email.validationState)
            assertTrue(routes.isEmpty() && !taken.uiState.value.isLoading)
            assertFalse(signUp(stubComponent(server.port), "lena@shop.example", "secretpw1").first.uiState.value.isAllValid)
        }
    }
}

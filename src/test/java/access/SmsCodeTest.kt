/*
 * Each test starts a server process, signs in on the app component built for its port, and drives
 * SmsVerificationViewModel only through send, which wraps one UiEvent in a new
 * VerificationEventHandler launched, unjoined, in the view model's scope. Progress is read from
 * state fields and, in the first test, from routes collected off routeFlow. The code to type is
 * taken from the server's captured output. The second test instead takes the view model from a
 * real SmsVerificationActivity opened by an OtpVerification route, so the number arrives through
 * the intent.
 */
package access

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.verification.CodeEntered
import app.verification.PhoneNumberSubmitted
import app.verification.ResendButtonClicked
import app.verification.SmsVerificationViewModel
import app.verification.VerificationEventHandler
import app.verification.VerifyButtonClicked
import checkout.appComponentOnStub
import com.google.firebase.FirebaseApp
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationActivity
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StubServerProcess
import java.time.Duration

/**
 * The SMS code as its screen's view model takes it (the screen's events through its handler),
 * against the stub backend: a wrong code is refused and cleared; the code the server sent (read
 * from its log) verifies the number, which then stands on the account, and the screen goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SmsCodeTest {

    @Test
    fun serverCodeVerifiesTheNumber() {
        // use closes the server when the block ends, including when an assertion throws.
        StubServerProcess.start().use { server ->
            // The handler logs a screen event that comes before the number's channel to the crash log.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            runBlocking { signIn(component) }
            val sms = viewModel(component, SmsVerificationViewModel::class.java, "KEY_ORIGIN_SCREEN" to Screen.Cart.instance.route)
            val routes = mutableListOf<Route>()
            // Collection starts before any event is sent, so every route emitted later lands in
            // routes.
            sms.viewModelScope.launch { sms.routeFlow.collect { routes += it } }
            fun send(event: app.verification.UiEvent) = sms.viewModelScope.launch { VerificationEventHandler(sms, event).handle() }

            send(PhoneNumberSubmitted("+33", "612345678", "sms"))
            send(ResendButtonClicked)
            awaitMain { sms.state.value.resetCounter != null }
            // Joining the output lines lets one regex search all of it, and the first match's five
            // digits are the code. For example, a line ending "your code is 12345" gives "12345",
            // and no match gives null.
            val code = Regex("SMS to \\+33 612345678: your code is (\\d{5})").find(server.output.joinToString("\n"))?.groupValues?.get(1)
            assertNotNull(code)

            // This code is always wrong: it is "00000" unless the server sent exactly that, in
            // which case it is "11111".
            send(CodeEntered("00000".takeIf { it != code } ?: "11111"))
            send(VerifyButtonClicked)
            awaitMain { sms.state.value.showCodeValidationFailure != null }
            assertEquals("", sms.state.value.verificationCode)
            assertFalse(sms.state.value.isLoading)

            // The spaces around the code mean this passes only if the entry is accepted despite
            // surrounding whitespace.
            send(CodeEntered(" $code "))
            send(VerifyButtonClicked)
            awaitMain { routes.isNotEmpty() }
            assertEquals(listOf(Route.HomeWithTab()), routes)
            assertNotNull(sms.state.value.showSuccessMessage)
            val profile = runBlocking { component.userProfileRepositoryProvider.get().getProfile(false) }.getOrThrow()
            // The stored number is the country code and the number joined with no space: "+33" +
            // "612345678".
            assertEquals("+33612345678", profile.fullPhoneNumber)
        }
    }

    /** A wrong code on the code screen shows its failure and no warning that the number stands on another account. */
    @Test
    fun wrongCodeOnTheScreenShowsNoNumberConflict() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val component = appComponentOnStub(server.port)
            runBlocking { signIn(component) }
            val activity = Robolectric.buildActivity(SmsVerificationActivity::class.java,
                Route.OtpVerification("612345678", "+33", "sms", Screen.Cart.instance.route).createIntent(app)).setup().get()
            val sms = ViewModelProvider(activity)[SmsVerificationViewModel::class.java]
            awaitMain { sms.state.value.phoneNumber != null }
            fun send(event: app.verification.UiEvent) = sms.viewModelScope.launch { VerificationEventHandler(sms, event).handle() }

            send(ResendButtonClicked)
            awaitMain { sms.state.value.resetCounter != null }
            val code = Regex("your code is (\\d{5})").find(server.output.joinToString("\n"))?.groupValues?.get(1)
            // Here code is not asserted, so with no match it is null and "00000" is sent.
            send(CodeEntered("00000".takeIf { it != code } ?: "11111"))
            send(VerifyButtonClicked)
            awaitMain { sms.state.value.showCodeValidationFailure != null }
            // Fifty rounds of 20 ms advance the looper clock by one second, so a dialog posted
            // with a delay would be showing by the assert.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            assertNull(ShadowDialog.getLatestDialog())
        }
    }
}

package access

import data.CartRepositoryTest
import data.stubComponent
import forgotpassword.EmailChanged
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.SendInstructionsClicked
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * Forgot password as its screen's view model does it, against the stub backend: the stub user's
 * e-mail gets the reset instructions and the confirmation shows; a malformed e-mail keeps the
 * button off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ForgotPasswordTest {

    @Test
    fun knownEmailGetsTheInstructions() {
        StubServerProcess.start().use { server ->
            val forgot = viewModel(stubComponent(server.port), ForgotPasswordViewModel::class.java)
            forgot.onEvent(EmailChanged("anna@shop"))
            awaitMain { forgot.state.value.email == "anna@shop" }
            assertFalse(forgot.state.value.isButtonEnabled)
            forgot.onEvent(EmailChanged(" anna@shop.example "))
            awaitMain { forgot.state.value.isButtonEnabled }
            forgot.onEvent(SendInstructionsClicked)
            awaitMain { forgot.state.value.showSuccessMessage != null || forgot.state.value.showErrorMessage != null }
            assertTrue(forgot.state.value.showSuccessMessage != null && !forgot.state.value.isLoading)
        }
    }
}

/*
 * Tests delete account with the view model built from the stub-backed component, and waits on
 * state through `settle`. The first test signs in, opens and backs out of the confirmation, then
 * opens it again and answers with the event that deletes. It checks the success page, the
 * logged-out session and a failed login. The second test sends the same event without signing in
 * and expects the already-requested alert and no success page. Each test initialises Firebase
 * before setting the crash delegate, as the app's start does.
 */
package app.deleteaccount

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.ApiResult
import app.auth.session.SessionState
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.customer.loginWithEmail
import app.di2.ViewModelComponentImpl
import com.google.firebase.FirebaseApp
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Delete account, its view model as the app's component builds it, against the stub backend: the
 * request opens the confirmation, No closes it; the confirming answer deletes the account
 * (DELETE users/v1/me), logs out and shows the page after it, and the user can't log in again.
 * A refused deletion shows the already-requested alert and no page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class DeleteAccountTest {

    /**
     * Tries up to 200 rounds, about 5 s of sleeps plus idling, and returns without failing when
     * the condition never holds, so the assertions that follow catch a timeout.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun confirmedDeletionLogsOutAndTheUserIsGone() = runBlocking {
        StubServerProcess.start().use { server ->
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            val source = component.customerRemoteSourceProvider.get()
            // Signing in first gives the deletion a session to act on.
            signIn(component)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle())
                .hiltViewModelMap[DeleteAccountViewModel::class.java]!!.get() as DeleteAccountViewModel

            // `ConfirmEvent` only opens the confirmation; nothing is deleted yet.
            viewModel.onEvent(DeleteAccountEvent.ConfirmEvent)
            settle { viewModel.state.value.showConfirmation }
            // `BackEvent` is the No answer, which closes the confirmation without deleting.
            viewModel.onEvent(DeleteAccountEvent.BackEvent)
            settle { !viewModel.state.value.showConfirmation }
            assertFalse(viewModel.state.value.showConfirmation)

            viewModel.onEvent(DeleteAccountEvent.ConfirmEvent)
            settle { viewModel.state.value.showConfirmation }
            // `CancelEvent`, not `ConfirmEvent`, is the answer that deletes the account here.
            viewModel.onEvent(DeleteAccountEvent.CancelEvent)
            settle { viewModel.state.value.showSuccessPage }
            assertTrue(viewModel.state.value.showSuccessPage)
            assertFalse(viewModel.state.value.showConfirmation)
            // The auth API no longer holds a session after the deletion.
            assertNull(component.authApiProvider.get().currentSession())
            assertEquals(SessionState.LoggedOut, component.authRepositoryProvider.get().sessionFlow.first())
            // A login with these credentials no longer succeeds against the stub backend.
            assertFalse(source.loginWithEmail("anna@shop.example", "apples-and-pears") is ApiResult.Success)
        }
    }

    @Test
    fun refusedDeletionShowsTheAlreadyRequestedAlert() = runBlocking {
        StubServerProcess.start().use { server ->
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle())
                .hiltViewModelMap[DeleteAccountViewModel::class.java]!!.get() as DeleteAccountViewModel

            // With nobody signed in, the deletion is refused.
            viewModel.onEvent(DeleteAccountEvent.CancelEvent)
            settle { viewModel.state.value.showAlreadyRequested != null }
            // `consume()` returns the alert once; a non-null value shows that one was raised.
            assertNotNull(viewModel.state.value.showAlreadyRequested?.consume())
            assertFalse(viewModel.state.value.showSuccessPage)
        }
    }
}

/*
 * Gets the notification primer's view model from the view model map built over the stub-server
 * component, records what it emits, and drives it with view events and permission answers. After
 * each event the main looper is idled so that the collectors and the view model's work run before
 * any assertion. The reminder time is read back from the "notification_reminder" preferences to
 * tell a denial from a grant.
 */
package settings

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ViewModelComponentImpl
import app.notifications.NotificationReminderPreferences
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewEvent
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewModel
import com.melvotec.consumer.feature.notificationprimer.PermissionEvent
import com.melvotec.consumer.feature.notificationprimer.PermissionRequestEvent
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The notification primer's view model as the app component builds it: Allow asks the activity for
 * the system prompt and stays; a grant goes home and leaves the reminder time alone, a denial goes
 * home and records it, so the reminder waits its interval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class NotificationPrimerTest {

    /**
     * Runs every task queued on the main looper, which is where the collectors and the view
     * model's handlers run, so every check after an event depends on this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Records each route and permission request in the order the view model emits them; both
     * collectors run in the view model's own scope.
     */
    private class Primer(val viewModel: NotificationPrimerViewModel) {
        val routes = mutableListOf<Route>()
        val requests = mutableListOf<PermissionRequestEvent>()

        init {
            viewModel.viewModelScope.launch { viewModel.routes.collect { routes += it } }
            viewModel.viewModelScope.launch { viewModel.permissionRequests.collect { requests += it } }
        }
    }

    /**
     * Builds a new preferences reader on each call, so each check reads the stored value as it is
     * now; 0 means no reminder time was stored.
     */
    private fun reminderTime() = NotificationReminderPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("notification_reminder", Context.MODE_PRIVATE),
    ).getLastReminderTime()

    @Test
    fun allowAsksForThePermissionAndTheAnswerGoesHome() {
        StubServerProcess.start().use { server ->
            val viewModels = ViewModelComponentImpl(stubComponent(server.port), SavedStateHandle()).hiltViewModelMap
            val granting = Primer(viewModels.getValue(NotificationPrimerViewModel::class.java).get() as NotificationPrimerViewModel)
            // Lets both collectors start before the first event is sent.
            idle()

            granting.viewModel.onEvent(NotificationPrimerViewEvent.OnAllowClicked)
            idle()
            assertEquals(listOf<PermissionRequestEvent>(PermissionRequestEvent.RequestNotificationPermission), granting.requests)
            // Allow only asks for the prompt: no route until the answer comes.
            assertEquals(emptyList<Route>(), granting.routes)

            granting.viewModel.onEvent(PermissionEvent.PermissionGranted)
            idle()
            assertEquals(listOf<Route>(Route.Home()), granting.routes)
            assertEquals(0L, reminderTime())

            // A new Primer starts with empty lists, so the denial's route is checked apart from
            // the grant's.
            val denying = Primer(viewModels.getValue(NotificationPrimerViewModel::class.java).get() as NotificationPrimerViewModel)
            idle()
            denying.viewModel.onEvent(PermissionEvent.PermissionPermanentlyDenied)
            idle()
            assertEquals(listOf<Route>(Route.Home()), denying.routes)
            // After the grant the value was 0; a denial stores a positive time.
            assertTrue(reminderTime() > 0)
        }
    }
}

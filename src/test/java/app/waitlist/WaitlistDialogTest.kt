/*
 * Builds an AppCompat activity and binds the dialog with a state and a callback that records each
 * reported action. It then clicks the primary button and checks the single action recorded.
 */
package app.waitlist

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dialog's action button reports Retry, the action its callers (the rating prompt, the address search's and the
 * meeting point's location dialogs) confirm on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WaitlistDialogTest {

    @Test
    fun theActionButtonReportsRetry() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on before setup, since AppCompat views need an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val actions = mutableListOf<DialogAction>()
        val dialog = WaitlistDialog(activity)
        dialog.bind(DialogState(title = "Enjoying the app?", subtitle = "Rate us", actionText = "Rate & review", cancellable = true)) {
            actions += it
        }
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<android.widget.Button>(com.melvotec.consumer.R.id.primaryButton)!!.performClick()
        // Idles again so any work the click posts to the main looper runs before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // One click must report exactly one action, and that action must be Retry.
        assertEquals(listOf<DialogAction>(DialogAction.Retry), actions)
        controller.destroy()
    }
}

/*
 * Builds a Robolectric activity whose Compose content holds two Buttons, one enabled and one
 * disabled, each tagged and counting its clicks in a local variable. Once the composition has run,
 * the test finds the Compose root under the decor view and taps each button through its tag with
 * real touch events. The counters then show which onClick ran.
 */
package ui.button

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.findRoot
import ui.node
import ui.tap

/** A tap on the kit's Button reaches its onClick only while the button's state is enabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonTest {

    @Test
    fun tapClicksOnlyAnEnabledButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var primaryClicks = 0
        var disabledClicks = 0
        activity.setContent {
            androidx.compose.foundation.layout.Column {
                Button(ButtonState.primary("Continue"), Modifier.testTag("on")) { primaryClicks++ }
                Button(ButtonState.primary("Continue", enabled = false), Modifier.testTag("off")) { disabledClicks++ }
            }
        }
        // Runs the pending composition and layout so the tagged nodes and their bounds exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)

        tap(root, node(root, "on"))
        tap(root, node(root, "off"))

        assertEquals(1, primaryClicks)
        assertEquals(0, disabledClicks)
    }
}

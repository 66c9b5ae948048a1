package app.layout2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.Config
import ui.findRoot
import ui.node
import ui.tap
import ui.button.Button
import ui.button.ButtonState

/** While a screen is loading, its overlay keeps taps from the content under it (no second submit). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingOverlayTest {

    @Test
    fun contentTakesTapsOnlyWhenNotLoading() {
        // The overlay's dots pulse without end: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var busyClicks = 0
        var idleClicks = 0
        activity.setContent {
            Column {
                LoadingOverlay(isLoading = true, modifier = Modifier.weight(1f)) {
                    Button(ButtonState.primary("Pay"), Modifier.testTag("busy")) { busyClicks++ }
                }
                LoadingOverlay(isLoading = false, modifier = Modifier.weight(1f)) {
                    Button(ButtonState.primary("Pay"), Modifier.testTag("idle")) { idleClicks++ }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val root = findRoot(activity.window.decorView)

        tap(root, node(root, "busy"))
        tap(root, node(root, "idle"))

        assertEquals(0, busyClicks)
        assertEquals(1, idleClicks)
        // The endless pulse leaves a frame asked for: end it and let that frame run, or later tests' frames wait on it.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

package ui.button

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)

        tap(root, node(root, "on"))
        tap(root, node(root, "off"))

        assertEquals(1, primaryClicks)
        assertEquals(0, disabledClicks)
    }

    private fun findRoot(view: View): ViewRootForTest =
        view as? ViewRootForTest
            ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOf {
                runCatching { findRoot((view as ViewGroup).getChildAt(it)) }.getOrNull()
            }

    private fun node(root: ViewRootForTest, tag: String): SemanticsNode =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun tap(root: ViewRootForTest, node: SemanticsNode) {
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, center.x, center.y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

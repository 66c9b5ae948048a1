package ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Compose root under [view] (an activity's decor view), whose semantics tree the tests read. */
fun findRoot(view: View): ViewRootForTest =
    view as? ViewRootForTest
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOf {
            runCatching { findRoot((view as ViewGroup).getChildAt(it)) }.getOrNull()
        }

/** The node with test tag [tag]. */
fun node(root: ViewRootForTest, tag: String): SemanticsNode =
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** The first node with a click action whose merged texts include [text], or null while there is none. */
fun clickable(root: ViewRootForTest, text: String): SemanticsNode? =
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull {
        text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

/** A finger down and up on the middle of [node], each followed by 50 ms of the main looper. */
fun tap(root: ViewRootForTest, node: SemanticsNode) {
    val center = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, center.x, center.y, 0)
        root.view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

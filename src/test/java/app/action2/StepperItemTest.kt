/*
 * Composes two product steppers in a plain activity. One stepper is at its maximum; the other is
 * under its maximum but cannot be delivered to the area. The test finds the plus buttons by test
 * tag, sorts them by vertical position so that index 0 is the first stepper in the Column, and
 * taps each one. It then checks that each callback got one decision and that both displayed counts
 * are unchanged. The activity is destroyed and the looper drained at the end, so nothing keeps
 * running into later tests.
 */
package app.action2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.checkout2.DeliveryState
import app.sync.RetryDecision
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.findRoot
import ui.tap
import stepper.StepperConfig

/**
 * The product stepper's plus does not count past the limit or while the item can't be delivered:
 * at the limit it reports Delay with the count, while blocked it reports Abandon with the reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StepperItemTest {

    @Test
    fun plusAtTheLimitOrBlockedReportsInsteadOfCounting() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val atLimit = mutableListOf<RetryDecision>()
        val blocked = mutableListOf<RetryDecision>()
        activity.setContent {
            Column {
                // Count equals maxCount (3 of 3), so the plus has nothing left to add.
                StepperItem(StepperConfig(count = 3, maxCount = 3), Modifier) { atLimit += it }
                // Under the limit (1 of 5), but the delivery state blocks adding.
                StepperItem(
                    StepperConfig(count = 1, maxCount = 5, deliveryState = DeliveryState.NotInDeliveryArea),
                    Modifier,
                ) { blocked += it }
            }
        }
        // Idling composes the content before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)
        val plusButtons = nodes(root, "button_plus")

        tap(root, plusButtons[0])
        tap(root, plusButtons[1])
        // Advancing 500 ms lets the taps' effects and callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

        assertEquals(1, atLimit.size)
        // `delayMillis` carries the count, 3, not a time.
        assertEquals(3L, (atLimit[0] as RetryDecision.Delay).delayMillis)
        assertEquals(1, blocked.size)
        val abandon = blocked[0] as RetryDecision.Abandon
        assertTrue(abandon.reason is DeliveryState.NotInDeliveryArea)
        // The count the plus would have reached: 1 + 1 = 2.
        assertEquals(2L, abandon.retryPolicy.newCount)
        // Displayed counts of "3" and "1" show that neither tap counted.
        assertEquals(listOf("3", "1"), nodes(root, "largeStepperCount").map {
            it.config[SemanticsProperties.Text].joinToString()
        })
        // A composition left running holds back later tests' frames (see LoadingOverlayTest).
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With merging off, tags on inner nodes are found; sorting by top orders them as they appear
     * in the Column.
     */
    private fun nodes(root: ViewRootForTest, tag: String): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .sortedBy { it.boundsInRoot.top }
}

/*
 * Composes two strips, one of seven thumbnails and one empty, then collects every Text semantics
 * value in the tree and compares the whole list.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.findRoot

/**
 * The order's thumbnail strip counts the hidden items past four ("+3" for seven), and an order
 * without thumbnails shows no count (it once showed "+-4").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThumbnailStripTest {

    @Test
    fun overflowLabelCountsOnlyHiddenThumbnails() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                thumbnailRow(persistentListOf("1", "2", "3", "4", "5", "6", "7"), "items")
                // The empty row must add no count text at all; any label from it would make the
                // list longer than two.
                thumbnailRow(persistentListOf(), "items")
            }
        }
        // Runs the pending composition so the semantics tree is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Unmerged semantics give each node's own texts, so each text appears once, in tree order.
        val texts = findRoot(activity.window.decorView).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }

        assertEquals(listOf("+3", "items"), texts)
    }
}

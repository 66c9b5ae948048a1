package app.swimlane

import E.a
import E.t
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.wrappers.CheckoutSkeletonScreen

/**
 * List item: placeholder screen followed by a spacer.
 */
@Composable
public fun LazyItemScope.SwimlaneItemContent(index: Int) {
    CheckoutSkeletonScreen(modifier = null)
    // The index is never read, so every item draws the same placeholder and spacer.
    a(Modifier.t(8))
}

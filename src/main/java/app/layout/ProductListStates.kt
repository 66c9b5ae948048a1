/*
 * Remembers a derived state computed by VisibleIndicesSupplier from a lazy list state and a
 * visible fraction. remember has no keys, so the arguments from the first composition persist.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

object ProductListStates {
    @Composable
    fun rememberProductListState(
        lazyListState: LazyListState,
        minVisiblePercent: Float = 0.5f
    ) = remember {
        derivedStateOf(VisibleIndicesSupplier(lazyListState, minVisiblePercent))
    }
}

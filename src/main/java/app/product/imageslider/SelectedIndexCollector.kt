/*
 * Copies the pager's current page into a mutable int state on each call, so anything reading that
 * state sees the selected index.
 */
package app.product.imageslider

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope

class SelectedIndexCollector(
    private val pagerState: PagerState,
    private val indexSink: MutableIntState,
) {
    suspend fun collectSelectedIndex(coroutineScope: CoroutineScope) {
        val selectedIndex = pagerState.currentPage
        indexSink.intValue = selectedIndex
    }
}

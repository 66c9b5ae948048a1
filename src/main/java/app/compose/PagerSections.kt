/*
 * Links a Compose PagerState to a DotsIndicator: PagerSection reads the current page, keeps the
 * offset as a lazy reader and builds a click handler that jumps to a page, then
 * PagerSectionContent wraps these in derived state the indicator reads through a supplier.
 */
package app.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.compose.animation.DotsIndicator
import kotlinx.coroutines.launch

@Composable
fun PagerSection(
    index: Int,
    indicator: DotsIndicator,
    pagerState: PagerState,
    modifier: Modifier?,
    dotSpacing: Float,
) {
    val coroutineScope = rememberCoroutineScope()
    val currentPage = pagerState.currentPage
    // Kept as a function reference so the offset is read on demand rather than captured once per
    // composition.
    val offset = remember(pagerState) { pagerState::currentPageOffsetFraction }
    val onClick = remember(coroutineScope, pagerState) {
        { page: Int ->
            coroutineScope.launch {
                // scrollToPage suspends, so it runs in the remembered scope and the click handler
                // itself returns Unit at once.
                pagerState.scrollToPage(page)
            }
            Unit
        }
    }
    PagerSectionContent(index, indicator, currentPage, offset, modifier, dotSpacing, onClick)
}

@Composable
fun PagerSectionContent(
    index: Int,
    indicator: DotsIndicator,
    currentPage: Int,
    currentPageOffsetFraction: () -> Float,
    modifier: Modifier?,
    dotSpacing: Float,
    onClick: ((Int) -> Unit)?,
) {
    // The current offset value is part of the key, so the derived state is rebuilt whenever the
    // offset read during composition changes.
    val writeFraction = remember(currentPage, index, currentPageOffsetFraction()) {
        derivedStateOf(ProgressFraction(currentPage, index, currentPageOffsetFraction))
    }
    val supplier = remember(writeFraction) { { writeFraction.value } }
    indicator.Indicator(currentPage, supplier, modifier, index, dotSpacing, onClick)
}

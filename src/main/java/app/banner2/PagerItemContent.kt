/*
 * Renders one banner page of a horizontal pager. It picks edge padding from the page's position,
 * reads whether the page is current and whether the pager is scrolling, and passes these to
 * PromoContainer with a click handler. That handler switches a shared nullable selection between
 * this page's index and null.
 */
package app.banner2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PagerItemContent(
    private val pageCount: Int,
    private val pageConfig: BannerSliderState,
    private val pagerState: PagerState,
    private val pageSelection: MutableState<Int?>,
) {
    @Composable
    fun PagerScope.Content(pageIndex: Int) {
        // The one-page case is checked first, so a single page gets 16dp on both sides. Otherwise,
        // with pageCount 3, page 0 gets start 16, page 1 gets start 4, and page 2 gets start 4 and
        // end 16.
        val sidePadding = when {
            pageCount == 1 -> PaddingValues(horizontal = 16.dp)
            pageIndex == 0 -> PaddingValues(start = 16.dp)
            pageIndex == pageCount - 1 -> PaddingValues(start = 4.dp, end = 16.dp)
            else -> PaddingValues(start = 4.dp)
        }
        // pageIndex must be a valid index into banners. If pageCount is larger than the list, the
        // lookup throws.
        val banner    = pageConfig.banners[pageIndex]
        val isCurrent = pagerState.currentPage == pageIndex
        val isScrolling = pagerState.isScrollInProgress
        // The lambda is kept across recompositions for the same state and index. Clicking the
        // selected page again clears the selection to null; clicking another page selects that
        // page.
        val onClick: () -> Unit = remember(pageSelection, pageIndex) {
            { pageSelection.value = if (pageSelection.value == pageIndex) null else pageIndex }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Height follows width at the fixed ratio 2.14375, e.g. 343dp wide gives 160dp tall.
            PromoContainer(
                banner = banner,
                isActive = isCurrent,
                isScrolling = isScrolling,
                onClick = onClick,
                modifier = Modifier
                    .padding(sidePadding)
                    .fillMaxWidth()
                    .aspectRatio(2.14375f),
            )
        }
    }
}

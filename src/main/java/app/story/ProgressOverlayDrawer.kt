/*
 * Draw callback that paints the page and then dims it with black, with the alpha rising as the
 * page moves away from the pager's current position.
 */
package app.story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.abs

class ProgressOverlayDrawer(
    private val pagerScrollState: PagerState,
    private val page: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        val pageOffset = ((pagerScrollState.currentPage - page) + pagerScrollState.currentPageOffsetFraction)
        // Alpha is 0.5 × |offset|, capped at 0.5. With current page 2, this page 3 and fraction
        // 0.4, the offset is -0.6 and the alpha is 0.3.
        val opacity = 0.5f * abs(pageOffset).coerceIn(0f, 1f)
        scope.drawRect(color = Color.Black.copy(alpha = opacity))
    }
}

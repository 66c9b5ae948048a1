package app.story

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.abs
import kotlin.math.min

class ChevronRotation(
    private val pagerScrollState: PagerState,
    private val page: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Signed distance in pages from the scroll position: currentPage 2, fraction 0.3, page 3
        // gives -0.7, so isLeft is true.
        val pageOffset = ((pagerScrollState.currentPage - page) + pagerScrollState.currentPageOffsetFraction)

        val isLeft = pageOffset < 0

        // Pages left of the current one turn around their left edge, all others around their right edge
        scope.rotationY = min(105 * w.J_2.c.a(abs(pageOffset)) * (if (isLeft) 1 else -1), 90f)
        scope.transformOrigin = TransformOrigin(if (isLeft) 0f else 1f, 0.5f)

        // Scaled by density so the 3D depth matches across screen densities.
        scope.cameraDistance = scope.density * 12f
    }
}

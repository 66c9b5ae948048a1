package app.deals.ui

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Content of the placeholder product row: two shimmer cards sized from the screen width.
 */
class LazyRowContent(
    @JvmField val screenWidth: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(`$this$LazyRow`: LazyListScope) {
        // There are always exactly two cards. Both use the width captured when this content was
        // created.
        `$this$LazyRow`.items(2, itemContent = productItemRenderer(screenWidth))
    }
}

package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Default item content for the top-tab loading shimmer: a rounded placeholder pill that approximates
 * a category tab label before real [ItemList] data arrives.
 */
internal object TabShimmerDefaults {
    /**
     * CategoryTabRowShimmer repeats this four times.
     */
    val shimmer: @Composable LazyItemScope.(index: Int) -> Unit = ShimmerTabItem
}

/*
 * Home event reporting which indices of a swimlane are visible, as pairs of an Int index with a
 * Float, together with the swimlane's visibility percentage and hero and preview tile flags.
 */
package app.home

import app.product2.ProductTileState
import com.melvotec.consumer.feature.home.HomeEvent

data class VisibleIndicesChanged(
    val swimlaneVisibilityPercentage: Double,
    val products: List<ProductTileState>,
    val visibleIndices: List<Pair<Int, Float>>,
    val isHeroTileVisible: Boolean,
    val isPreviewTileVisible: Boolean
) : HomeEvent {
    /**
     * Prints the whole products list, so the length of this string grows with the number of
     * products in the swimlane.
     */
    override fun toString(): String {
        return "OnVisibleIndicesChanged(products=$products, isHeroTileVisible=$isHeroTileVisible, isPreviewTileVisible=$isPreviewTileVisible, swimlaneVisibilityPercentage=$swimlaneVisibilityPercentage, visibleIndices=$visibleIndices)"
    }
}

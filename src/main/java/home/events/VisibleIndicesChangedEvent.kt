/*
 * Reports which product tiles of a swimlane are on screen, pairing each visible index with a Float
 * value. It also carries how much of the swimlane is visible and whether the hero and preview
 * tiles show.
 */
package home.events

import app.product2.ProductTileState
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

data class VisibleIndicesChangedEvent(
    val swimlaneVisibilityPercentage: Double,
    val products: List<ProductTileState>,
    val visibleIndices: List<Pair<Int, Float>>,
    val isHeroTileVisible: Boolean,
    val isPreviewTileVisible: Boolean,
) : HomeAction {

    // Fields are hashed in the same order as they are printed by toString
    override fun hashCode(): Int {
        // Both lists hash by content and element order, so the same tiles listed in a different
        // order give a different hash, just as they fail equals.
        var result = products.hashCode()
        result = result * 31 + isHeroTileVisible.hashCode()
        result = result * 31 + isPreviewTileVisible.hashCode()
        result = result * 31 + swimlaneVisibilityPercentage.hashCode()
        result = result * 31 + visibleIndices.hashCode()
        return result
    }

    override fun toString(): String =
        "OnVisibleIndicesChanged(products=$products, isHeroTileVisible=$isHeroTileVisible, isPreviewTileVisible=$isPreviewTileVisible, swimlaneVisibilityPercentage=$swimlaneVisibilityPercentage, visibleIndices=$visibleIndices)"
}

/*
 * Holds one swimlane's data: an id, optional hero and preview tiles, and its products.
 */
package app.tiles

import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList

data class PreviewSwimlaneState(
    val id: String,
    val heroTile: HeroTileState?,
    val products: ImmutableList<ProductTileState>,
    val previewTile: PreviewTileState?,
)

/*
 * Display state for a product group: its id, title, product tiles, call to action and placement
 * tracking.
 */
package app.home

import app.product2.ProductTileState
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking

data class ProductGroupState(
    val id: String,
    val title: String,
    val productTileStates: List<ProductTileState>,
    val productGroupCta: ProductGroupCta,
    val productPlacementTracking: ProductPlacementTracking
)

/*
 * One substitutes page: the original product's card, a flag for whether a replacement is
 * available, and an immutable list of substitute tiles.
 */
package feature.substitutes.jobs

import app.product2.ProductTileState
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard
import kotlinx.collections.immutable.ImmutableList

data class SubstitutePage(
    val originalProduct: SubstituteCard,
    val isReplacementAvailable: Boolean,
    val substitutes: ImmutableList<ProductTileState>,
)

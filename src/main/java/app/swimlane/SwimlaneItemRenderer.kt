/*
 * Composes one swimlane row item: the product tile at the index, a separator, then spacing derived
 * from the index, the product count and the highlight flag. Compose change flags decide whether
 * this body runs or the previous output is kept through skipToGroupEnd.
 */
package app.swimlane

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.product2.ProductTileSeparator
import app.product2.ProductTileState

private class SwimlaneItemRenderer(
    private val products: ArrayList<ProductTileState>,
    private val highlighted: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var slotTable = changed
        // Record whether the item index changed since the last composition.
        if ((changed and 48) == 0) {
            slotTable = changed or
                if (composer.changed(index)) 32 else 16
        }

        // Without this check, every recomposition would re-emit all three children, even for an
        // unchanged index.
        if (composer.shouldExecute(slotTable and 145 != 144, slotTable and 1)) {
            val indexFlags = (slotTable shr 3) and 14
            SwimlaneProductItem(index, indexFlags, composer, null, highlighted)
            ProductTileSeparator(0, 0L, composer, null)
            SwimlaneItemSpacing(index, products.size, highlighted, null, composer, indexFlags)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

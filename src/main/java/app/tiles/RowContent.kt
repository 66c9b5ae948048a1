/*
 * Builds a lazy row with an optional hero tile first, then one medium product card per product,
 * then an optional preview tile last. Each click callback is wrapped in remember keyed on that
 * callback, so tiles get the same lambda across recompositions until the callback changes.
 */
package app.tiles

import E.x1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.product2.ProductCardSize
import app.product2.TrackingEvent
import app.product2.renderProductTile

class RowContent(
    val state: PreviewSwimlaneState,
    val onHeroClick: (String) -> Unit,
    val onProductClick: (TrackingEvent) -> Unit,
    val onPreviewClick: (Boolean, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val hero = state.heroTile
        // With no hero tile, no leading item is emitted, so the first product sits at index 0.
        if (hero != null) {
            scope.item {
                val onClick = remember(onHeroClick) { onHeroClick::invoke }
                HeroTile(hero, onClick, null)
            }
        }

        val products = state.products
        // Every card gets the same modifier, built from two dimension resources.
        scope.items(products) { p ->
            val modifier = x1_2.t(
                x1_2.e(Modifier, dimensionResource(2131166170)),
                dimensionResource(2131166174)
            )

            val onClick = remember(onProductClick) { onProductClick::invoke }
            p.renderProductTile(modifier, ProductCardSize.MEDIUM, onClick)
        }

        val preview = state.previewTile
        // When present, the preview tile is always the row's final item.
        if (preview != null) {
            scope.item {
                val onClick = remember(onPreviewClick) { onPreviewClick::invoke }
                PreviewTile(preview, onClick, null)
            }
        }
    }
}

/*
 * Renders a TwoProductTiles row as a lazy list item by passing the state, padding, modifier and
 * event callback, all fixed at construction, to TwoProductTilesLayout.TwoProductTiles.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product2.TrackingEvent

class TwoProductTilesItemRenderer(
    private val state: TwoProductTiles,
    private val contentPadding: PaddingValues,
    private val modifier: Modifier,
    private val onAction: (TrackingEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(TwoProductTilesLayout) {
            TwoProductTiles(state, contentPadding, modifier, onAction)
        }
    }
}

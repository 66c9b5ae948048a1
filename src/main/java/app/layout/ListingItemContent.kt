/*
 * Holds tile state, modifier, colors and click adapter so an e_2-scoped composable invoke can
 * render ThreeProductTilesLayout.
 */
package app.layout

import E.e1_2
import G.e_2
import androidx.compose.runtime.Composable
import v0.l_2

internal class ListingItemContent(
    val state: ThreeProductTiles,
    val modifier: e1_2,
    val colors: l_2,
    val callback: ItemClickAdapter,
) {
    @Composable
    operator fun e_2.invoke() {
        ThreeProductTilesLayout(state, modifier, colors, callback)
    }
}

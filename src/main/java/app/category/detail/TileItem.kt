/*
 * Renders a SubCategoryGrid as one lazy-list item. It passes through the grid state, uses the
 * TileMapper as the tile click handler, passes tileState as onAction and applies the modifier.
 */
package app.category.detail

import app.subcategory.SubCategoryGrid
import app.subcategory.SubCategoryGridState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import Z.e0_2

class TileItem(
    private val tiles: SubCategoryGridState,
    private val tileMapper: TileMapper,
    private val tileState: e0_2,
    private val modifier: Modifier
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SubCategoryGrid(
            state = tiles,
            onTileClick = tileMapper,
            onAction = tileState,
            modifier = modifier
        )
    }
}

/*
 * Turns a tile click into SubCategoryClicked, with the index as position and the label as title,
 * and forwards it to onTileClick.
 */
package app.category.detail

import app.subcategory.SubCategoryTileState

class TileMapper(
    private val onTileClick: (SubCategoryClicked) -> Unit
) : (SubCategoryTileState, Int) -> Unit {
    override fun invoke(tile: SubCategoryTileState, index: Int) {
        val value = SubCategoryClicked(
            position = index,
            id = tile.id,
            title = tile.label
        )
        onTileClick(value)
    }
}

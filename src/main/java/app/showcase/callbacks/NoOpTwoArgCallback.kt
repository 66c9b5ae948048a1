/*
 * Function object that takes a tile state and an index and does nothing.
 */
package app.showcase.callbacks

import app.subcategory.SubCategoryTileState

class NoOpTwoArgCallback : (SubCategoryTileState, Int) -> Unit {
    override fun invoke(tile: SubCategoryTileState, index: Int) {}
}

package app.showcase.callbacks

import app.subcategory.SubCategoryTileState

/**
 * Ignores both the tile state and the Int; invoking it does nothing.
 */
class NoOpTwoArgCallback : (SubCategoryTileState, Int) -> Unit {
    override fun invoke(p1: SubCategoryTileState, p2: Int) {}
}

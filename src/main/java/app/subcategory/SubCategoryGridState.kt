package app.subcategory

import collections.ImmutableList2

/**
 * The expand tile is optional; isExpanded is tracked separately from whether expandTile is
 * present.
 */
data class SubCategoryGridState(
    val tiles: ImmutableList2<SubCategoryTileState>,
    val expandTile: SubCategoryExpandTileState?,
    val isExpanded: Boolean,
)

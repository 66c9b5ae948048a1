/*
 * Holds the tiles, an optional expand tile and the expanded flag for a subcategory grid.
 */
package app.subcategory

import kotlinx.collections.immutable.ImmutableList

data class SubCategoryGridState(
    val tiles: ImmutableList<SubCategoryTileState>,
    val expandTile: SubCategoryExpandTileState?,
    val isExpanded: Boolean,
)

/*
 * Turns a category's subcategories into one grid listing item. The grid either shows every
 * subcategory or is capped by page number at four slots per page. An expand tile is added when
 * tiles are hidden, and a collapse-state tile is added when the expanded grid shows more than
 * four.
 */
package app.category2

import app.category.detail.SubCategoryGridListingItem
import kotlinx.collections.immutable.toImmutableList
import app.subcategory.SubCategoryExpandTileState
import app.subcategory.SubCategoryGridState
import app.subcategory.SubCategoryTileState

class CategoryPageFactory {
	fun buildPage(
			pageNumber: Int,
			subCategories: List<DetailsSubCategory>,
			allItems: Boolean,
	): SubCategoryGridListingItem? {
		// Empty input or a negative page produces no grid.
		if (subCategories.isEmpty() || pageNumber < 0) {
			return null
		}
		val tiles = subCategories.map { category ->
			SubCategoryTileState(
					id = category.id,
					label = category.title,
					icon = category.icon,
			)
		}
		val allToDisplay = when {
			allItems -> {
				tiles.size
			}
			// In collapsed mode, page zero also produces no grid.
			pageNumber == 0 -> {
				return null
			}
			else -> {
				// On page 2 with 10 tiles, 10 is more than 8, so 7 tiles show and the expand tile
				// fills the eighth slot. With 6 tiles, all 6 show and no expand tile is added.
				if (tiles.size <= pageNumber * 4) {
					tiles.size
				} else {
					// Leave one slot free for the expand tile
					(pageNumber * 4) - 1
				}
			}
		}
		val displayItems = tiles.take(allToDisplay).toImmutableList()
		val additional = when {
			!allItems && tiles.size > allToDisplay -> SubCategoryExpandTileState(isExpanded = false)
			// Expanded grids with more than four tiles carry a tile marked expanded. With four or
			// fewer tiles there is none.
			allItems && tiles.size > 4 -> SubCategoryExpandTileState(isExpanded = true)
			else -> null
		}
		return SubCategoryGridListingItem(
				state = SubCategoryGridState(
						tiles = displayItems,
						expandTile = additional,
						isExpanded = allItems,
				),
		)
	}
}

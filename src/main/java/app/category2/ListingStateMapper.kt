package app.category2

import app.layout.Header
import app.layout.ListingState

/**
 * The category listing's settings (sort and promo badges off, two rows of sub-category tiles
 * before the grid's expand tile) and the positions of its sub-category headers, in listing order.
 */
class ListingStateMapper {
    fun enableSort(): Boolean = false

    fun enablePromoBadge(): Boolean = false

    fun gridColumnCount(): Int = 2

    fun findHeaderPositions(listingState: ListingState): List<Int> =
        listingState.items.withIndex().filter { it.value is Header }.map { it.index }
}

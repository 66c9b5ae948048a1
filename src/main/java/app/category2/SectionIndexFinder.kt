/*
 * Maps a section number to a position in the listing. Section 0 is always position 0, and section
 * n is the index of the n-th Header.
 */
package app.category2

import app.layout.Header
import app.layout.ListingState

class SectionIndexFinder {
    fun findSectionIndex(sectionNumber: Int, listingState: ListingState): Int? {
        if (sectionNumber == 0) {
            return 0
        }
        val headers = listingState.listItems.withIndex()
            .filter { item -> item.value is Header }
        // If Headers sit at indices 3 and 9, section 2 gives 9, while section 3 or a negative
        // number gives null.
        return headers.map { item -> item.index }.getOrNull(sectionNumber - 1)
    }
}

/*
 * A listing item that wraps a SubCategoryGridState; CategoryDetailListingRenderer draws it as a
 * TileItem, and its equality and hashing depend only on that state.
 */
package app.category.detail

import app.layout.ButtonStyleHost
import app.subcategory.SubCategoryGridState

class SubCategoryGridListingItem(val state: SubCategoryGridState) : ButtonStyleHost {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoryGridListingItem) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "SubCategoryGridListingItem(state=$state)"
    }
}

/*
 * Result that carries a ListingState and an expanded flag, which match the
 * CategoryDetailV2ViewState fields of the same names. Both take part in equality, hashing and the
 * text form.
 */
package app.category.detail

import app.layout.ListingState

class SubCategoryGridToggled(
    val listingState: ListingState,
    val isSubCategoryGridExpanded: Boolean,
) : CategoryDetailResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoryGridToggled) return false

        if (listingState != other.listingState) return false
        if (isSubCategoryGridExpanded != other.isSubCategoryGridExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listingState.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling the flag changes
        // the hash even when the listing state is equal.
        result = 31 * result + isSubCategoryGridExpanded.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubCategoryGridToggled(" +
            "listingState=$listingState, " +
            "isSubCategoryGridExpanded=$isSubCategoryGridExpanded)"
    }
}

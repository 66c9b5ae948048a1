/*
 * Result that carries a screen title and the ListingState to show. Equality compares the title,
 * then the listing state, and the hash is 31 times the title hash plus the listing-state hash.
 */
package app.category.detail

import app.layout.ListingState

class Success(val title: String, val listingState: ListingState) : CategoryDetailResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false

        if (title != other.title) return false
        if (listingState != other.listingState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + listingState.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(title=$title, listingState=$listingState)"
    }
}

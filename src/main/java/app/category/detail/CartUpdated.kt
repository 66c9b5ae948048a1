/*
 * Carries a new CategoryDetailV2ViewState as a result; equality, hashing and the text form all
 * depend only on that state, as a data class would.
 */
package app.category.detail

class CartUpdated(val newState: CategoryDetailV2ViewState) : CategoryDetailResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartUpdated) return false

        if (newState != other.newState) return false

        return true
    }

    override fun hashCode(): Int {
        return newState.hashCode()
    }

    override fun toString(): String {
        return "CartUpdated(newState=$newState)"
    }
}

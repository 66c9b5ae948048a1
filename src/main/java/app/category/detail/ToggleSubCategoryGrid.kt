/*
 * Event that holds the grid's current expanded flag and a position. Both fields take part in
 * equality, hashing and the text form, in that order.
 */
package app.category.detail

class ToggleSubCategoryGrid(val isCurrentExpanded: Boolean, val position: Int) : CategoryDetailEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleSubCategoryGrid) return false

        if (isCurrentExpanded != other.isCurrentExpanded) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash example: isCurrentExpanded true and position 3 give 31 * 1231 + 3 = 38164.
        var result = isCurrentExpanded.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToggleSubCategoryGrid(" +
            "isCurrentExpanded=$isCurrentExpanded, " +
            "position=$position)"
    }
}

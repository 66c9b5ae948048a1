/*
 * Event for a sub-category click that holds a position, an id and a title. Unlike the constructor,
 * the properties, the equality checks, the hash and the text form all run in the order id, title,
 * position.
 */
package app.category.detail

/**
 * Callers pass position first, so SubCategoryClicked(2, "a", "b") sets position 2, id "a" and
 * title "b".
 */
class SubCategoryClicked(position: Int, id: String, title: String) : CategoryDetailEvent {
    val id = id
    val title = title
    val position = position

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoryClicked) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubCategoryClicked(" +
            "id=$id, " +
            "title=$title, " +
            "position=$position)"
    }
}

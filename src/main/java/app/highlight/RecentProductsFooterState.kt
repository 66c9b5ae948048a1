/*
 * Footer state with hand-written equality. equals compares only title and contentDescription,
 * while hashCode and toString also include resId.
 */
package app.highlight

import app.layout.ButtonStyleHost

class RecentProductsFooterState(
    val title: String,
    val contentDescription: String
) : ButtonStyleHost {

    val resId = R.drawable.icon_chevron_right

    override fun equals(other: Any?): Boolean {
        if (this === other) return  true
        if (other is RecentProductsFooterState)
            if (title == other.title && contentDescription == other.contentDescription
            ) return true
        return false
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + contentDescription.hashCode()
        // resId is the same constant for every instance, so equal objects still get equal hashes.
        result = 31 * result + resId
        return result
    }

    override fun toString(): String =
        "RecentProductsFooterState(title=$title, contentDescription=$contentDescription, resId=$resId)"
}

/*
 * Id, title and optional icon URL for one category tab.
 */
package app.ui2

data class CategoryTabRowItem(
    val id: String,
    val title: String,
    val iconUrl: String?
)

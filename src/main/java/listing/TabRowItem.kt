/*
 * Describes one tab by id and title, with the listing item positions that start and end its
 * section.
 */
package listing

data class TabRowItem(
    val id: String,
    val title: String,
    val startAnchorIndex: Int,
    val endAnchorIndex: Int
)

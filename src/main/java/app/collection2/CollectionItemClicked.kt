/*
 * Event carrying a tapped card and its zero-based position in the section's collections list.
 */
package app.collection2

data class CollectionItemClicked(
    val collection: CollectionSectionItemState,
    val index: Int,
) : CollectionEvent

/*
 * Section data, where a null or blank title hides the heading and cards keep list order.
 */
package app.collection2

data class CollectionSectionState(
    val title: String?,
    val label: String? = null,
    val collections: List<CollectionSectionItemState>,
)

/*
 * Display data for one card; id becomes its LazyRow key, so it must be unique per section.
 */
package app.collection2

import androidx.compose.ui.graphics.Color

data class CollectionSectionItemState(
    val id: String,
    val title: String,
    val image: String,
    val titleColor: Color,
    val backgroundColor: Color,
)

package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

/**
 * The event for when a category is selected.
 *
 * @property id the id of the selected category.
 * @property title the selected category title.
 */
public data class CategorySelected(
    val id: String,
    val title: String,
) : HomeAction

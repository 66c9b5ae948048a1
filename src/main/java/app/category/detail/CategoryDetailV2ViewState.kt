/*
 * Immutable snapshot of the category screen. Every field has a default, so
 * CategoryDetailV2ViewState() gives an untitled, not-loading, collapsed state with no alerts.
 */
package app.category.detail

import app.layout.ListingState
import app.ui2.HeaderModel
import ui2.MdqReachedAlert as MdqAlert

data class CategoryDetailV2ViewState(
    val title: String = "",
    val listingState: ListingState = ListingState(),
    val isLoading: Boolean = false,
    val emptyState: HeaderModel? = null,
    val mdqReachedState: MdqAlert? = null,
    val isSubCategoryGridExpanded: Boolean = false,
)

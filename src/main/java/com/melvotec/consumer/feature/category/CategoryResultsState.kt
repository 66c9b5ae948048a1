/*
 * Defines the one state the category screen receives, made of the tab items to show, which tab and
 * sub-category to select first, and how the tab row should look and scroll.
 */
package com.melvotec.consumer.feature.category

import app.ui2.CategoryTabRowItem
import app.ui2.ListItemType

sealed interface CategoryResultsState {
    data class CategoryResults(
        val categories: ArrayList<CategoryTabRowItem>,
        val initialSelectedSubCategory: Pair<String, String>?,
        val selectedIndex: Int,
        val scrollSmoothly: Boolean,
        val deepLinkBannerCategoryId: String?,
        val isFromSearch: Boolean,
        val categoryTabAppearance: ListItemType,
    ) : CategoryResultsState
}

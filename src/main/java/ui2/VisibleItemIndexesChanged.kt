/*
 * Bundles a visible-category index calculator with the first and last visible item indexes.
 */
package ui2

import app.category2.VisibleCategoryIndexCalculator

data class VisibleItemIndexesChanged(
    val calculateCurrentlyVisibleCategoryIndex: VisibleCategoryIndexCalculator,
    val firstVisibleIndex: Int,
    val lastVisibleIndex: Int
) : TextStyles

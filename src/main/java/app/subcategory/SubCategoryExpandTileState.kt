/*
 * Holds whether the grid's expand tile is open, plus its card background color.
 */
package app.subcategory

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

data class SubCategoryExpandTileState(
    val isExpanded: Boolean,
    val backgroundColor: Color = AppColors.surfaceVariant
)

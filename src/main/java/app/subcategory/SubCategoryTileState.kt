/*
 * Describes one subcategory tile, with an optional icon and a background that falls back to
 * AppColors.background.
 */
package app.subcategory

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

data class SubCategoryTileState(
    val id: String,
    val label: String,
    val icon: String?,
    val backgroundColor: Color = AppColors.background,
)

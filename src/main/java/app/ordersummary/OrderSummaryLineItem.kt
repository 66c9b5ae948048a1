/*
 * Describes one summary row: a label with optional plain, struck-through and highlighted values,
 * highlight colors and a test tag.
 */
package app.ordersummary

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

data class OrderSummaryLineItem(
    val label: String,
    val value: String? = null,
    val strikethroughValue: String? = null,
    val highlightedValue: String? = null,
    val highlightedColor: Color = AppColors.background,
    val highlightedBackgroundColor: Color = AppColors.primary,
    val testTag: String? = null,
)

/*
 * Holds all that one summary row shows; null or blank text fields leave that part out, and
 * defaults supply the highlight colors and text style.
 */
package app.ordersummary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.agecheck.AppColors
import app.agecheck.TextStyles

public data class OrderSummaryRowState(
  val label: String,
  val value: String?,
  val strikethroughValue: String? = null,
  val highlightedValue: String? = null,
  val highlightedColor: Color = AppColors.highlight,
  val highlightedBackgroundColor: Color = AppColors.textPrimary,
  val labelDescription: String? = null,
  val style: TextStyle = TextStyles.sectionTitle.copy(color = AppColors.textPrimary),
  val testTag: String?,
)

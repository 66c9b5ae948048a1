/*
 * Holds the Toolbar's settings; by default there is no title, the bar is white with a black back
 * arrow shown, and the action button is hidden.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import app.R
import app.agecheck.AppColors

data class ToolbarState(
    val title: String? = null,
    val isBackButtonVisible: Boolean = true,
    val titleColor: Color = AppColors.black,
    val backgroundColor: Color = AppColors.white,
    val backIconTint: Color = AppColors.black,
    val backIconRes: Int = R.drawable.ic_arrow_back_24,
    val isActionCtaVisible: Boolean = false,
    val actionCta: String? = null,
)

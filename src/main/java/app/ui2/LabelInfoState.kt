/*
 * Describes a small badge: its text, BadgeSize, optional trailing icon and colors.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

data class LabelInfoState(
    val label: String,
    val size: BadgeSize,
    val iconRes: Int? = null,
    val labelColor: Color,
    val backgroundColor: Color
) {
    internal object Defaults {
        /**
         * Builds a SMALL badge with no icon, using fixed sample text and AppColors label and
         * background colors.
         */
        fun createDefault(): LabelInfoState {
            return LabelInfoState(
                label = "2 for 25% off",
                size = BadgeSize.SMALL,
                labelColor = AppColors.labelColor,
                backgroundColor = AppColors.backgroundColor
            )
        }
    }
}

package ui.button

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * One selectable option button (a time slot, a tip amount, a cancellation reason): its label and
 * the look of its state. iconOrImageContainer is the width of the border in dp; selected options
 * use 2.
 */
data class ButtonSelectionState(
    val label: String,
    val textStyle: TextStyle = TextStyles.label,
    val backgroundColor: Color = AppColors.surface,
    val borderColor: Color = AppColors.border,
    val iconOrImageContainer: Int = 1,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val isIconVisible: Boolean = false,
    @DrawableRes val iconRes: Int? = null,
) {
    companion object Factory {
        /** An option that is not selected, in the regular look. */
        fun regular(label: String) = ButtonSelectionState(label = label)

        /** An option that can't be chosen: its label only, greyed and not clickable. */
        fun createLabelOnly(label: String) = ButtonSelectionState(
            label = label,
            textStyle = TextStyles.label.copy(color = AppColors.disabledText),
            backgroundColor = AppColors.disabledBackground,
            borderColor = AppColors.disabledBorder,
            isEnabled = false,
        )
    }
}

/*
 * Secondary chip colors: the default and disabled states have transparent backgrounds, so only the
 * label color changes between them. Selecting the chip adds a filled background but keeps the
 * default label color.
 */
package compose.lambdas

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

data object SecondaryChipStyle : ChipStyle(
    defaultColor = UiState(
        labelColor = AppColors.chipLabel,
        backgroundColor = Color.Transparent,
    ),
    disabledColor = UiState(
        labelColor = AppColors.chipLabelDisabled,
        backgroundColor = Color.Transparent,
    ),
    selectedColor = UiState(
        labelColor = AppColors.chipLabel,
        backgroundColor = AppColors.chipBackgroundSecondarySelected,
    ),
) {
    /**
     * Replaces the data object's default name, SecondaryChipStyle, with "Secondary".
     */
    override fun toString(): String {
        return "Secondary"
    }
}

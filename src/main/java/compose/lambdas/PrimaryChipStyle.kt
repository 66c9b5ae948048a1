/*
 * Primary chip colors: every state pairs a label color with a filled background color from
 * AppColors, so the chip always shows a filled pill.
 */
package compose.lambdas

import app.agecheck.AppColors

data object PrimaryChipStyle : ChipStyle(
    defaultColor = UiState(
        labelColor = AppColors.chipLabel,
        backgroundColor = AppColors.chipBackground,
    ),
    disabledColor = UiState(
        labelColor = AppColors.chipLabelDisabled,
        backgroundColor = AppColors.chipBackgroundDisabled,
    ),
    selectedColor = UiState(
        labelColor = AppColors.chipLabelSelected,
        backgroundColor = AppColors.chipBackgroundSelected,
    ),
) {
    /**
     * Replaces the data object's default name, PrimaryChipStyle, with "Primary".
     */
    override fun toString(): String {
        return "Primary"
    }
}

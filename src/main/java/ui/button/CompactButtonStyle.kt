/*
 * Gives compact buttons three fixed styles built on AppColors' primary colors, each supplying
 * ButtonStyle with active, disabled and pressed UiStates.
 */
package ui.button

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * Style for compact buttons
 *
 * @param active the active state
 * @param disabled the disabled state
 * @param pressed the pressed state
 */
sealed class CompactButtonStyle(
    active: UiState,
    disabled: UiState,
    pressed: UiState
) : ButtonStyle(active, disabled, pressed) {

    /**
     * Pressed swaps the first color to primaryPressed and lowers alpha to 0.7f, keeping primary as
     * the second color.
     */
    data object Filled : CompactButtonStyle(
        active = UiState(AppColors.surface, AppColors.primary),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.primaryPressed, AppColors.primary, alpha = 0.7f)
    )

    data object Text : CompactButtonStyle(
        active = UiState(AppColors.primary, Color.Transparent),
        disabled = UiState(AppColors.disabledForeground, Color.Transparent),
        pressed = UiState(AppColors.primaryTextPressed, Color.Transparent)
    )

    /**
     * Pressed changes the second color to primaryPressed and also uses alpha 0.7f, and disabled
     * reuses the same color pair as Filled.
     */
    data object Tonal : CompactButtonStyle(
        active = UiState(AppColors.primary, AppColors.primaryContainer),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.primary, AppColors.primaryPressed, alpha = 0.7f)
    )
}

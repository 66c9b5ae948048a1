/*
 * Defines four fixed button styles built on AppColors' secondary colors, each handing ButtonStyle
 * one UiState for the active, disabled and pressed cases. Which of the three states applies is
 * decided by the code that reads ButtonStyle.
 */
package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

sealed class ButtonStyle2(
    active: UiState,
    disabled: UiState,
    pressed: UiState,
) : ButtonStyle(active, disabled, pressed) {

    /**
     * Pressed keeps secondary as the second color and sets alpha to 0.7f, while Tonal below
     * changes colors instead and sets no alpha.
     */
    data object Filled : ButtonStyle2(
        active = UiState(AppColors.surface, AppColors.secondary),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.secondaryPressed, AppColors.secondary, alpha = 0.7f)
    )

    data object Tonal : ButtonStyle2(
        active = UiState(AppColors.secondary, AppColors.surface),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.secondary, AppColors.secondaryContainer),
    )

    /**
     * All three states add a 1.5 dp border in the same color as their first color, over a
     * transparent second color.
     */
    data object Outline : ButtonStyle2(
        active = UiState(
            AppColors.secondary,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.secondary)
        ),
        disabled = UiState(
            AppColors.disabledForeground,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.disabledForeground)
        ),
        pressed = UiState(
            AppColors.secondaryPressed,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.secondaryPressed)
        ),
    )

    /**
     * This is Outline without the border: the second color is transparent in every state.
     */
    data object Text : ButtonStyle2(
        active = UiState(AppColors.secondary, Color.Transparent),
        disabled = UiState(AppColors.disabledForeground, Color.Transparent),
        pressed = UiState(AppColors.secondaryPressed, Color.Transparent)
    )
}

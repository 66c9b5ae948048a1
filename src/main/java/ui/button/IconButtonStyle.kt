/*
 * Defines four fixed icon button styles, each passing ButtonStyle one UiState for active, disabled
 * and pressed. The styles mix AppColors' accent, secondary and surface colors.
 */
package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

/**
 * Style for icon buttons
 *
 * @param active the active state
 * @param disabled the disabled state
 * @param pressed the pressed state
 */
sealed class IconButtonStyle(
    /** Style of active icon buttons */
    active: UiState,
    /** Style of disabled icon buttons */
    disabled: UiState,
    /** Style of pressed icon buttons */
    pressed: UiState
) : ButtonStyle(active, disabled, pressed) {

    /**
     * Pressed keeps the active colors and only lowers alpha to 0.7f.
     */
    data object Filled : IconButtonStyle(
        active = UiState(AppColors.secondary, AppColors.secondaryContainer),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.secondary, AppColors.secondaryContainer, alpha = 0.7f)
    )

    /**
     * Active uses accent and surface, while pressed switches to secondary and
     * secondaryContainerPressed with no alpha change.
     */
    data object Tonal : IconButtonStyle(
        active = UiState(AppColors.accent, AppColors.surface),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.secondary, AppColors.secondaryContainerPressed)
    )

    /**
     * Each state has a 1.5 dp border over a transparent second color. In pressed, the border uses
     * secondaryOutline while the first color uses secondaryContainer, so the two differ.
     */
    data object Outline : IconButtonStyle(
        active = UiState(
            AppColors.surface,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.surface)
        ),
        disabled = UiState(
            AppColors.disabledForeground,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.disabledForeground)
        ),
        pressed = UiState(
            AppColors.secondaryContainer,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.secondaryOutline)
        )
    )

    /**
     * Pressed is identical to active, so only disabled changes the look, using disabledContent
     * rather than disabledForeground.
     */
    data object Text : IconButtonStyle(
        active = UiState(AppColors.accent, Color.Transparent),
        disabled = UiState(AppColors.disabledContent, Color.Transparent),
        pressed = UiState(AppColors.accent, Color.Transparent)
    )
}

/*
 * Defines error-coloured variants as subclasses of ButtonStyle, so a destructive style can be
 * passed wherever a ButtonStyle is expected. Each variant hands its three UiStates up to
 * ButtonStyle's constructor properties, and each disabled state reuses the kit's shared disabled
 * colours, so a disabled destructive button looks like any other disabled button.
 */
package ui.button

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * Buttons for destructive actions (delete, cancel an order ...), in the error colours.
 */
sealed class DestructiveButtonStyle(
    active: UiState,
    disabled: UiState,
    pressed: UiState,
) : ButtonStyle(active, disabled, pressed) {

    /**
     * Pressed keeps the active colours and only lowers alpha to 0.7.
     */
    data object Filled : DestructiveButtonStyle(
        active = UiState(AppColors.white, AppColors.error),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.white, AppColors.error, alpha = 0.7f)
    )

    data object Tonal : DestructiveButtonStyle(
        active = UiState(AppColors.error, AppColors.errorBackground),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.error, AppColors.errorBackground, alpha = 0.7f)
    )

    data object Text : DestructiveButtonStyle(
        active = UiState(AppColors.error, Color.Transparent),
        disabled = UiState(AppColors.disabledForeground, Color.Transparent),
        pressed = UiState(AppColors.error, Color.Transparent, alpha = 0.7f)
    )
}

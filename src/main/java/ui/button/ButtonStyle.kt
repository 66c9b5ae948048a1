package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

/**
 * Colours of a button in its active, disabled and pressed states. The nested styles are the primary
 * colour family; ButtonStyle2 (secondary), CompactButtonStyle, IconButtonStyle and
 * DestructiveButtonStyle are the other families.
 */
sealed class ButtonStyle(
    open val active: UiState,
    open val disabled: UiState,
    open val pressed: UiState,
) {

    data object Filled : ButtonStyle(
        active = UiState(AppColors.surface, AppColors.primary),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.surface, AppColors.primaryPressed, alpha = 0.7f)
    )

    data object Tonal : ButtonStyle(
        active = UiState(AppColors.primary, AppColors.primaryContainer),
        disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
        pressed = UiState(AppColors.primaryPressed, AppColors.primaryContainer, alpha = 0.7f)
    )

    data object Outline : ButtonStyle(
        active = UiState(AppColors.primary, Color.Transparent, BorderStroke(1.5.dp, AppColors.primary)),
        disabled = UiState(
            AppColors.disabledForeground,
            Color.Transparent,
            BorderStroke(1.5.dp, AppColors.disabledForeground)
        ),
        pressed = UiState(AppColors.primaryPressed, Color.Transparent, BorderStroke(1.5.dp, AppColors.primaryPressed))
    )

    data object Text : ButtonStyle(
        active = UiState(AppColors.primary, Color.Transparent),
        disabled = UiState(AppColors.disabledForeground, Color.Transparent),
        pressed = UiState(AppColors.primaryTextPressed, Color.Transparent)
    )

    /**
     * The action at the end of a toolbar: text in the primary colour on the bar's background.
     */
    data object Toolbar : ButtonStyle(
        active = UiState(AppColors.primary, Color.Transparent),
        disabled = UiState(AppColors.disabledForeground, Color.Transparent),
        pressed = UiState(AppColors.primaryPressed, Color.Transparent)
    )
}

package ui.button

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * Button style for the Google Sign In button
 *
 * @property active the active state
 * @property disabled the disabled state
 * @property pressed the pressed state
 */
data class GoogleSignIn internal constructor(
    override val active: UiState = UiState(AppColors.onSurface, Color(0xFFF2F2F2)),
    override val disabled: UiState = UiState(AppColors.disabledContent, AppColors.outline),
    override val pressed: UiState = UiState(AppColors.onSurfacePressed, AppColors.outline, alpha = 0.7f),
) : ButtonStyle(active, disabled, pressed)

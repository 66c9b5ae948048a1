package ui.button

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * The WhatsApp call-to-action: white label on WhatsApp green, the same at alpha 0.7 when pressed,
 * and the kit's disabled colours when disabled.
 */
data object WhatsappStyle : ButtonStyle(
    active = UiState(AppColors.white, Color(0xFF25D366)),
    disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
    pressed = UiState(AppColors.white, Color(0xFF25D366), alpha = 0.7f),
)

package ui.button

import app.agecheck.AppColors

/**
 * A button whose colours come from the backend (banner, swimlane and deals buttons): [uiState] is
 * its active look, pressed is the same at 0.7 alpha as the app's own filled styles, and disabled
 * is the kit's common disabled look.
 */
data class ServerDrivenStyle(
    val uiState: UiState,
) : ButtonStyle(
    active = uiState,
    disabled = UiState(AppColors.disabledContent, AppColors.disabledContainer),
    pressed = uiState.copy(alpha = 0.7f),
)

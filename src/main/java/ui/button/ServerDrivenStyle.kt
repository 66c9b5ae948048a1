package ui.button

/**
 * A button style whose colours come from the server: the given colours when active, the same at
 * alpha 0.7 when pressed, and the kit's disabled colours when disabled.
 */
data class ServerDrivenStyle(val colors: UiState) : ButtonStyle(
    active = colors,
    disabled = Filled.disabled,
    pressed = colors.copy(alpha = 0.7f),
)

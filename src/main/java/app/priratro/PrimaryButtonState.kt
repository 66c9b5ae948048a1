package app.priratro

/**
 * SDUI component of a full-width button: its label, its style and what a tap does (the component's
 * deeplink, its action, or both).
 */
data class PrimaryButtonState(
    val label: String,
    val style: Style,
    val onClick: () -> Unit,
) : SduiComponent {
    enum class Style { TONAL, FILLED }
}

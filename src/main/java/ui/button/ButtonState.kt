/*
 * Describes a button as data, with factories for the primary, secondary and destructive kinds.
 * None of the factories sets iconRes, so their buttons have no icon.
 */
package ui.button

/**
 * Immutable description of one button; Button derives colors, height and padding from type, size
 * and isEnabled.
 */
data class ButtonState(
    val label: String,
    val type: ButtonStyle,
    val size: TextSize = TextSize.FULL_WIDTH,
    val isEnabled: Boolean = true,
    val iconRes: Int? = null,
) {
    /**
     * Each factory fixes the type to the Filled variant of one style family. Only label, enabled
     * and, where offered, size vary.
     */
    companion object ButtonStateFactory {
        /**
         * Uses ButtonStyle.Filled.
         */
        fun primary(label: String, size: TextSize = TextSize.FULL_WIDTH, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = ButtonStyle.Filled,
                size = size,
                isEnabled = enabled,
            )

        /**
         * Uses ButtonStyle2.Filled.
         */
        fun secondary(label: String, size: TextSize = TextSize.FULL_WIDTH, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = ButtonStyle2.Filled,
                size = size,
                isEnabled = enabled,
            )

        /**
         * Takes no size parameter and always yields FULL_WIDTH.
         */
        fun destructive(label: String, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = DestructiveButtonStyle.Filled,
                size = TextSize.FULL_WIDTH,
                isEnabled = enabled,
            )
    }
}

package ui.button

/**
 * Immutable description of one button; ButtonA derives colors, height and padding from type, size
 * and isEnabled.
 */
data class ButtonState(
    val label: String,
    val type: ButtonStyleA,
    val size: TextSizeA = TextSizeA.FULL_WIDTH,
    val isEnabled: Boolean = true,
    val iconRes: Int? = null,
) {
    /**
     * Factories always build Filled styles and leave iconRes null.
     */
    object ButtonStateFactory {
        fun primary(label: String, size: TextSizeA = TextSizeA.FULL_WIDTH, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = PrimaryButtonStyle.Filled,
                size = size,
                isEnabled = enabled,
            )

        fun secondary(label: String, size: TextSizeA = TextSizeA.FULL_WIDTH, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = SecondaryButtonStyle.Filled,
                size = size,
                isEnabled = enabled,
            )

        /**
         * Takes no size parameter, so destructive buttons from here are always FULL_WIDTH.
         */
        fun destructive(label: String, enabled: Boolean = true) =
            ButtonState(
                label = label,
                type = DestructiveButtonStyle.Filled,
                size = TextSizeA.FULL_WIDTH,
                isEnabled = enabled,
            )
    }
}

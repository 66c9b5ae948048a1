/*
 * Holds everything Chip reads to draw a single chip and makes sure the chip has some content. The
 * init check throws IllegalArgumentException when the label and both icons are all null. The
 * Factory functions fix the style to the primary or secondary object and default to a large,
 * enabled chip.
 */
package compose.lambdas

data class ChipState(
    val label: String?,
    val type: ChipStyle,
    val size: ChipSize,
    val leadingIcon: ChipIcon?,
    val trailingIcon: ChipIcon?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
) {
    /**
     * Runs on every construction, including copy(). For example, copy(label = null) on a chip that
     * has only a label throws here.
     */
    init {
        require(label != null
                || leadingIcon != null
                || trailingIcon != null) {
            "At least one of label, leadingIcon or trailingIcon must be provided."
        }
    }

    /**
     * Both functions accept only ChipIcon.Local icons, so an OtherIcon can reach a ChipState only
     * through the constructor. isSelected has no default and must always be passed.
     */
    companion object Factory {
        fun createPrimary(
            label: String?,
            size: ChipSize = ChipSize.LARGE,
            leadingIcon: ChipIcon.Local? = null,
            trailingIcon: ChipIcon.Local? = null,
            isSelected: Boolean,
            isEnabled: Boolean = true,
        ) = ChipState(
            label = label,
            type = PrimaryChipStyle,
            size = size,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )

        fun createSecondary(
            label: String?,
            size: ChipSize = ChipSize.LARGE,
            leadingIcon: ChipIcon.Local? = null,
            trailingIcon: ChipIcon.Local? = null,
            isSelected: Boolean,
            isEnabled: Boolean = true,
        ) = ChipState(
            label = label,
            type = SecondaryChipStyle,
            size = size,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )
    }
}

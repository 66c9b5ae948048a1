/*
 * Supplies preview parameters for Button as a fixed sequence of 48 ButtonState values. They come
 * in three blocks of 16, one each for FULL_WIDTH, SMALL and X_SMALL, all in the same order. Each
 * block holds the four ButtonStyle variants enabled, the same four disabled, and the four
 * ButtonStyle2 variants. It ends with the destructive Filled and Tonal entries, a disabled
 * ButtonStyle.Text entry labeled spacer, and Destructive.Text. No entry sets iconRes, so no
 * preview shows an icon.
 */
package ui.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * A preview renders one instance per value. Adding or removing an entry changes the number of
 * previews.
 */
class ButtonStateProvider : PreviewParameterProvider<ButtonState> {
    /**
     * The getter builds a new sequence on every read. Labels name only the style family and state
     * and repeat in each block, so an entry's size is known only from its position. For example,
     * the 17th value is Primary.Filled at SMALL. Data-class equality still tells same-label
     * entries apart because their size differs. Only ButtonStyle has disabled entries, and
     * DestructiveButtonStyle appears only as Filled, Tonal and Text.
     */
    override val values: Sequence<ButtonState>
        get() = sequenceOf(
            ButtonState("Primary.Filled", ButtonStyle.Filled, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Outline", ButtonStyle.Outline, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Tonal", ButtonStyle.Tonal, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Text", ButtonStyle.Text, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Disabled.Filled", ButtonStyle.Filled, TextSize.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Outline", ButtonStyle.Outline, TextSize.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Tonal", ButtonStyle.Tonal, TextSize.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Text", ButtonStyle.Text, TextSize.FULL_WIDTH, isEnabled = false),
            ButtonState("Secondary.Filled", ButtonStyle2.Filled, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Outline", ButtonStyle2.Outline, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Tonal", ButtonStyle2.Tonal, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Text", ButtonStyle2.Text, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSize.FULL_WIDTH, isEnabled = true),
            ButtonState("spacer",ButtonStyle.Text, TextSize.FULL_WIDTH, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSize.FULL_WIDTH, isEnabled = true),

            ButtonState("Primary.Filled", ButtonStyle.Filled, TextSize.SMALL, isEnabled = true),
            ButtonState("Primary.Outline", ButtonStyle.Outline, TextSize.SMALL, isEnabled = true),
            ButtonState("Primary.Tonal", ButtonStyle.Tonal, TextSize.SMALL, isEnabled = true),
            ButtonState("Primary.Text", ButtonStyle.Text, TextSize.SMALL, isEnabled = true),
            ButtonState("Disabled.Filled", ButtonStyle.Filled, TextSize.SMALL, isEnabled = false),
            ButtonState("Disabled.Outline", ButtonStyle.Outline, TextSize.SMALL, isEnabled = false),
            ButtonState("Disabled.Tonal", ButtonStyle.Tonal, TextSize.SMALL, isEnabled = false),
            ButtonState("Disabled.Text", ButtonStyle.Text, TextSize.SMALL, isEnabled = false),
            ButtonState("Secondary.Filled", ButtonStyle2.Filled, TextSize.SMALL, isEnabled = true),
            ButtonState("Secondary.Outline", ButtonStyle2.Outline, TextSize.SMALL, isEnabled = true),
            ButtonState("Secondary.Tonal", ButtonStyle2.Tonal, TextSize.SMALL, isEnabled = true),
            ButtonState("Secondary.Text", ButtonStyle2.Text, TextSize.SMALL, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSize.SMALL, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSize.SMALL, isEnabled = true),
            ButtonState("spacer",ButtonStyle.Text, TextSize.SMALL, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSize.SMALL, isEnabled = true),

            ButtonState("Primary.Filled", ButtonStyle.Filled, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Primary.Outline", ButtonStyle.Outline, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Primary.Tonal", ButtonStyle.Tonal, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Primary.Text", ButtonStyle.Text, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Disabled.Filled", ButtonStyle.Filled, TextSize.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Outline", ButtonStyle.Outline, TextSize.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Tonal", ButtonStyle.Tonal, TextSize.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Text", ButtonStyle.Text, TextSize.X_SMALL, isEnabled = false),
            ButtonState("Secondary.Filled", ButtonStyle2.Filled, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Outline", ButtonStyle2.Outline, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Tonal", ButtonStyle2.Tonal, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Text", ButtonStyle2.Text, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSize.X_SMALL, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSize.X_SMALL, isEnabled = true),
            ButtonState("spacer",ButtonStyle.Text, TextSize.X_SMALL, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSize.X_SMALL, isEnabled = true),
        )
}

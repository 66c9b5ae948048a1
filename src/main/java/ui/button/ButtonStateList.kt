package ui.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Supplies 48 preview states in three blocks of 16, one block each for FULL_WIDTH, SMALL and
 * X_SMALL. Within a block the order is four Primary, four Disabled, four Secondary and four
 * Destructive-slot entries. Each block repeats the same labels, so previews differ only by size.
 * Keep all blocks in the same order so each size's previews line up.
 */
class ButtonStateProvider : PreviewParameterProvider<ButtonState> {
    /**
     * The getter builds a new sequence on every read.
     */
    override val values: Sequence<ButtonState>
        get() = sequenceOf(
            ButtonState("Primary.Filled", PrimaryButtonStyle.Filled, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Outline", PrimaryButtonStyle.Outline, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Primary.Text", PrimaryButtonStyle.Text, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Disabled.Filled", PrimaryButtonStyle.Filled, TextSizeA.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Outline", PrimaryButtonStyle.Outline, TextSizeA.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.FULL_WIDTH, isEnabled = false),
            ButtonState("Disabled.Text", PrimaryButtonStyle.Text, TextSizeA.FULL_WIDTH, isEnabled = false),
            ButtonState("Secondary.Filled", SecondaryButtonStyle.Filled, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Outline", SecondaryButtonStyle.Outline, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Tonal", SecondaryButtonStyle.Tonal, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Secondary.Text", SecondaryButtonStyle.Text, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSizeA.FULL_WIDTH, isEnabled = true),
            ButtonState("spacer",PrimaryButtonStyle.Text, TextSizeA.FULL_WIDTH, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSizeA.FULL_WIDTH, isEnabled = true),

            ButtonState("Primary.Filled", PrimaryButtonStyle.Filled, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Primary.Outline", PrimaryButtonStyle.Outline, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Primary.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Primary.Text", PrimaryButtonStyle.Text, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Disabled.Filled", PrimaryButtonStyle.Filled, TextSizeA.SMALL, isEnabled = false),
            ButtonState("Disabled.Outline", PrimaryButtonStyle.Outline, TextSizeA.SMALL, isEnabled = false),
            ButtonState("Disabled.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.SMALL, isEnabled = false),
            ButtonState("Disabled.Text", PrimaryButtonStyle.Text, TextSizeA.SMALL, isEnabled = false),
            ButtonState("Secondary.Filled", SecondaryButtonStyle.Filled, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Secondary.Outline", SecondaryButtonStyle.Outline, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Secondary.Tonal", SecondaryButtonStyle.Tonal, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Secondary.Text", SecondaryButtonStyle.Text, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSizeA.SMALL, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSizeA.SMALL, isEnabled = true),
            ButtonState("spacer",PrimaryButtonStyle.Text, TextSizeA.SMALL, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSizeA.SMALL, isEnabled = true),

            ButtonState("Primary.Filled", PrimaryButtonStyle.Filled, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Primary.Outline", PrimaryButtonStyle.Outline, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Primary.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Primary.Text", PrimaryButtonStyle.Text, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Disabled.Filled", PrimaryButtonStyle.Filled, TextSizeA.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Outline", PrimaryButtonStyle.Outline, TextSizeA.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Tonal", PrimaryButtonStyle.Tonal, TextSizeA.X_SMALL, isEnabled = false),
            ButtonState("Disabled.Text", PrimaryButtonStyle.Text, TextSizeA.X_SMALL, isEnabled = false),
            ButtonState("Secondary.Filled", SecondaryButtonStyle.Filled, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Outline", SecondaryButtonStyle.Outline, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Tonal", SecondaryButtonStyle.Tonal, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Secondary.Text", SecondaryButtonStyle.Text, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Destructive.Filled", DestructiveButtonStyle.Filled, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("Destructive.Tonal", DestructiveButtonStyle.Tonal, TextSizeA.X_SMALL, isEnabled = true),
            ButtonState("spacer",PrimaryButtonStyle.Text, TextSizeA.X_SMALL, isEnabled = false),
            ButtonState("Destructive.Text", DestructiveButtonStyle.Text, TextSizeA.X_SMALL, isEnabled = true),
        )
}

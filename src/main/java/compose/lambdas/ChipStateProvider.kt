/*
 * Supplies sample ChipState values for Compose previews. There are sixteen chips: the primary
 * style first and then the secondary style, each in large and then small size, with four cases per
 * size. All chips are enabled, and every icon is a tintable local drawable. The four cases are a
 * selected label with both icons, an unselected label with only a leading icon, an unselected
 * icon-only chip with no label, and an unselected label with no icons.
 */
package compose.lambdas

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import compose.lambdas.ChipIcon.Local
import compose.lambdas.ChipSize.SMALL

/**
 * Each case must keep at least a label or an icon, or the ChipState init check throws while the
 * preview is being built.
 */
class ChipStateProvider : PreviewParameterProvider<ChipState> {

    /**
     * The getter builds a fresh sequence with new ChipState instances on every read of values,
     * rather than caching them. The third case in each group of four has label = null, which
     * exercises the icon-only layout and the empty-label content description.
     */
    override val values: Sequence<ChipState>
        get() = sequenceOf(
            ChipState.createPrimary(
                label = "Chip",
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = true,
            ),
            ChipState.createPrimary(
                label = "Chip",
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                isSelected = false,
            ),
            ChipState.createPrimary(
                label = null,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = false,
            ),
            ChipState.createPrimary(
                label = "Chip",
                isSelected = false,
            ),

            ChipState.createPrimary(
                label = "Chip",
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = true,
            ),
            ChipState.createPrimary(
                label = "Chip",
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                isSelected = false,
            ),
            ChipState.createPrimary(
                label = null,
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = false,
            ),
            ChipState.createPrimary(
                label = "Chip",
                size = SMALL,
                isSelected = false,
            ),

            ChipState.createSecondary(
                label = "Chip",
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = true,
            ),
            ChipState.createSecondary(
                label = "Chip",
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                isSelected = false,
            ),
            ChipState.createSecondary(
                label = null,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = false,
            ),
            ChipState.createSecondary(
                label = "Chip",
                isSelected = false,
            ),

            ChipState.createSecondary(
                label = "Chip",
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = true,
            ),
            ChipState.createSecondary(
                label = "Chip",
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                isSelected = false,
            ),
            ChipState.createSecondary(
                label = null,
                size = SMALL,
                leadingIcon = Local(resId = R.drawable.ic_locker,isTintable = true),
                trailingIcon = Local(R.drawable.ic_close,isTintable = true),
                isSelected = false,
            ),
            ChipState.createSecondary(
                label = "Chip",
                size = SMALL,
                isSelected = false,
            ),
        )
}

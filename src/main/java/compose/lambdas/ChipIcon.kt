/*
 * Models a chip icon: either a local drawable that may be tinted, or OtherIcon.
 */
package compose.lambdas

import androidx.annotation.DrawableRes

sealed class ChipIcon {
    data class Local(
        @DrawableRes val resId: Int,
        val isTintable: Boolean,
    ) : ChipIcon()
    class OtherIcon : ChipIcon()
}

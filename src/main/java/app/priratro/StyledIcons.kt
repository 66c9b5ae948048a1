/*
 * Maps an icon name to a drawable with tint and background colours from AppColors. Four names are
 * matched exactly and case-sensitively, and any other name falls back to the location-pin icon
 * with default colours.
 */
package app.priratro

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

internal object StyledIcons {

    internal data class StyledIcon(
        val drawableRes: Int,
        val tint: Color,
        val backgroundColor: Color
    )

    /**
     * The else branch means this never fails: an unknown or misspelled name such as "Gift_Yellow"
     * silently gets the default icon.
     */
    fun forName(name: String): StyledIcon = when (name) {
        "gift_yellow" -> StyledIcon(
            drawableRes = R.drawable.ic_gift_yellow,
            tint = AppColors.yellowTint,
            backgroundColor = AppColors.yellowBackground
        )

        "star_pink" -> StyledIcon(
            drawableRes = R.drawable.ic_star_pink,
            tint = AppColors.pinkTint,
            backgroundColor = AppColors.pinkBackground
        )

        "check_mark_green" -> StyledIcon(
            drawableRes = R.drawable.ic_check_mark_green,
            tint = AppColors.greenTint,
            backgroundColor = AppColors.greenBackground
        )

        "voucher_blue" -> StyledIcon(
            drawableRes = R.drawable.ic_voucher_blue,
            tint = AppColors.blueTint,
            backgroundColor = AppColors.blueBackground
        )

        else -> StyledIcon(
            drawableRes = R.drawable.ic_location_pin,
            tint = AppColors.defaultTint,
            backgroundColor = AppColors.defaultBackground
        )
    }
}

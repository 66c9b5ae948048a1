package app.feedback.snackbar

import app.R
import app.agecheck.AppColors
import app.color.Color2

/**
 * Icon and colors for one snackbar kind. Equality and text output compare colors through Color2,
 * not as raw Longs.
 */
internal class SnackbarConfig(
    val iconRes: Int,
    val backgroundColor: Long,
    val textColor: Long,
) {
    /**
     * All three presets share the same background and text colors, so only iconRes tells them
     * apart.
     */
    companion object {
        val confirmationConfig = SnackbarConfig(
            iconRes = R.drawable.ic__check_circle,
            backgroundColor = AppColors.snackbarBackground,
            textColor = AppColors.snackbarText,
        )

        val errorConfig = SnackbarConfig(
            iconRes = R.drawable.ic__error_outline,
            backgroundColor = AppColors.snackbarBackground,
            textColor = AppColors.snackbarText,
        )

        val infoConfig = SnackbarConfig(
            iconRes = R.drawable.ic__info_outline,
            backgroundColor = AppColors.snackbarBackground,
            textColor = AppColors.snackbarText,
        )
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SnackbarConfig &&
                iconRes == other.iconRes &&
                Color2.areEqual(backgroundColor, other.backgroundColor) &&
                Color2.areEqual(textColor, other.textColor)
    }

    /**
     * Colors are hashed as raw Long values, while equals compares them with Color2.areEqual.
     */
    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    /**
     * Colors are shown through Color2.asString instead of raw Long numbers.
     */
    override fun toString() = "SnackbarConfig(" +
            "icon=$iconRes, " +
            "backgroundColor=${Color2.asString(backgroundColor)}, " +
            "textColor=${Color2.asString(textColor)}" +
            ")"
}

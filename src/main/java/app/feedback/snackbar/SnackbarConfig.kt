package app.feedback.snackbar

import app.R
import app.agecheck.AppColors
import androidx.compose.ui.graphics.Color

/**
 * Icon and colors for one snackbar kind. Equality and text output compare colors as Color values,
 * not as raw Longs.
 */
class SnackbarConfig(
    val iconRes: Int,
    val backgroundColor: Color,
    val textColor: Color,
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
                backgroundColor == other.backgroundColor &&
                textColor == other.textColor
    }

    /**
     * Colors are hashed and compared as Color values.
     */
    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    /**
     * Colors are shown as Color values instead of raw Long numbers.
     */
    override fun toString() = "SnackbarConfig(" +
            "icon=$iconRes, " +
            "backgroundColor=$backgroundColor, " +
            "textColor=$textColor" +
            ")"
}

/*
 * Turns a product's label info into badge UI state by parsing its text and background colour
 * strings with Android's colour parser; if either string fails to parse, the exception is logged
 * and both colours fall back to the app defaults.
 */
package ageverification2

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors
import app.cart.model.LabelProductInfo
import app.crash.logException
import app.ui2.BadgeSize
import app.ui2.LabelInfoState

internal fun LabelProductInfo.toLabel(size: BadgeSize): LabelInfoState {
    return try {
        LabelInfoState(
            label = text,
            size = size,
            labelColor = Color(android.graphics.Color.parseColor(textColor)),
            backgroundColor = Color(android.graphics.Color.parseColor(backgroundColor)),
        )
    } catch (e: Exception) {
        logException(e)
        LabelInfoState(
            label = text,
            size = size,
            labelColor = AppColors.defaultLabelColor,
            backgroundColor = AppColors.defaultBackgroundColor,
        )
    }
}

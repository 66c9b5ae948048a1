package app.cart.sections

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import app.crash.log
import app.crash.logException

/**
 * Parses a hex color string (e.g., "#CAC8FC") into a [ComposeColor].
 * Returns [default] if the string can't be parsed.
 */
fun parseColorOrDefault(default: ComposeColor, hexColor: String?): ComposeColor {
    if (hexColor.isNullOrEmpty()) return default
    return try {
        ComposeColor(Color.parseColor(hexColor))
    } catch (e: IllegalArgumentException) {
        log("Failed to parse color: $hexColor")
        logException(e)
        default
    }
}

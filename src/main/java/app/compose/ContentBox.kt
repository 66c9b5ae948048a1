/*
 * Draws one indicator dot as an empty Box whose background, size and optional border all come from
 * a DotGraphic and share its shape.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphic.DotGraphic

@Composable
fun render(dotGraphic: DotGraphic, modifier: Modifier?) {
    val shape = dotGraphic.shape
    // A null modifier falls back to Modifier, and the caller's modifiers apply before background
    // and size.
    val baseModifier = (modifier ?: Modifier)
        .background(dotGraphic.color, shape)
        .size(dotGraphic.size)
    val finalModifier = if (dotGraphic.borderWidth != null) {
        baseModifier.border(dotGraphic.borderWidth.width, dotGraphic.borderColor, shape)
    } else {
        baseModifier
    }
    return Box(finalModifier)
}

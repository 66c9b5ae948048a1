/*
 * Draws the text on a colored surface, limited to maxLines. An empty string renders nothing, not
 * even the surface.
 */
package app.map

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TextLabel(text: String, color: Color, maxLines: Int) {
    if (text.isNotEmpty()) {
        Surface(color = color) {
            Text(
                text = text,
                maxLines = maxLines
            )
        }
    }
}

/*
 * Packages centered text as RowScope content: invoking the object sets the given string in
 * TextStyles.label with only the color replaced, for any slot taking RowScope content.
 */
package app.agecheck

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

class ButtonLabel(
    private val color: Color,
    private val text: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        val style = TextStyles.label.copy(
            color = color
        )
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Row content as a class: each invocation draws the stored text centered, styled as
 * TextStyles.label copied with the stored color, and the RowScope receiver itself goes unused.
 */
package app.agecheck

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

class ActionLabel(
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
            textAlign = TextAlign.Center
        )
    }
}

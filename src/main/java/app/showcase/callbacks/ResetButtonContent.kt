/*
 * Composable row content that draws the text "Reset" in the button text style, recoloured with the
 * theme accent colour. Copying the style keeps all its other attributes unchanged.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.agecheck.TextStyles
import theme.ThemeColors

internal class ResetButtonContent : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        val textStyle = TextStyles.button.copy(
            color = ThemeColors.accent
        )
        Text(
            text = "Reset",
            style = textStyle
        )
    }
}

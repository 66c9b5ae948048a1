/*
 * Draws a title's text in the emphasis style within a vertically centered Row.
 */
package app.layout

import app.agecheck.TextStyles
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object TitleText {
    @Composable
    fun Title(text: String, contentPadding: PaddingValues, modifier: Modifier) {
        // The padding is applied after the caller's modifier, so it lies inside any size or
        // background the caller sets.
        Row(
            modifier = modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyles.emphasis
            )
        }
    }

}

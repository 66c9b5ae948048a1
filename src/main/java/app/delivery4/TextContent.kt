/*
 * Holds one string and renders it as a single Text in small strong body style, padded 4dp left and
 * right and 2dp above and below.
 */
package app.delivery4

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles

internal class TextContent(private val text: String) {

    @Composable
    fun Content() {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = C0.m0_2.f,
            style = TextStyles.bodyStrongSmall
        )
    }

}

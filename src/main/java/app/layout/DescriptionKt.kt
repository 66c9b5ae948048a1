/*
 * Draws a description as one start-aligned, vertically centred row, with the text in the heading
 * style and the caller's padding applied after the caller's modifier.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.agecheck.TextStyles

@Composable
fun Description(text: String, contentPadding: PaddingValues, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = TextStyles.heading
        )
    }
}

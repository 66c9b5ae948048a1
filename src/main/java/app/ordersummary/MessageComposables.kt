/*
 * Draws a full-width banner on the surface colour, with the agecheck_ai_eighteenplus image tinted
 * to the text colour followed by a message. The message is built from a string resource with the
 * given text substituted in. It is then split on a separator string resource, and that split
 * decides whether the message is laid out as two texts in a flow row or as one text.
 */
package app.ordersummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.StringFormatter
import app.agecheck.TextStyles

@Composable
fun showMessage(text: String, modifier: Modifier = Modifier) {
    // StringFormatter fills the agecheck_ai_x placeholder of the template with text before any
    // splitting happens.
    val formattedMessage = StringFormatter.formatWithParams(
        R.string.agecheck_ai_youll_be_purchasing_product,
        mapOf(R.string.agecheck_ai_x to text)
    )
    // A message containing the separator is laid out as two parts in a flow row
    val parts = formattedMessage.split(stringResource(R.string.agecheck_ai_newline))
    Row(
        modifier
            .fillMaxWidth()
            .background(AppColors.surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.agecheck_ai_eighteenplus),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.textColor)
        )
        // Only exactly one separator gives two parts; no separator gives one part, and two
        // separators give three, so both fall back to showing the whole message in one text with
        // any separator left in.
        if (parts.size == 2) {
            // In a FlowRow the second part can wrap below the first when the width runs out, and
            // the start padding matches the other branch's gap after the image.
            FlowRow(Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Center) {
                parts.forEach { part ->
                    Text(part, style = TextStyles.heading.copy(color = AppColors.textColor))
                }
            }
        } else {
            Text(
                formattedMessage,
                Modifier.padding(start = 8.dp),
                style = TextStyles.heading.copy(color = AppColors.textColor)
            )
        }
    }
}

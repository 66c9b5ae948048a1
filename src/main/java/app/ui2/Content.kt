/*
 * Draws a header card from a CardHeaderState, stacking the date, an optional icon, the title and
 * the message in a single column.
 */
package app.ui2

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.agecheck.TextStyles

/**
 * The header, wrapped in a card with 16dp corners and 4dp elevation: the date, an optional round
 * icon, then the title and message, at full width and centred horizontally.
 */
@Composable
internal fun Content(
    state: CardHeaderState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only to the Card, and the inner column builds its own modifiers,
    // so outside sizing never replaces the 16dp inner padding.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.date, style = TextStyles.caption)
                // The icon is drawn only when iconRes is non-null and is cropped to a 48dp circle;
                // with no content description it is treated as decorative.
                state.iconRes?.let { Image(painterResource(it), null, Modifier.size(48.dp).clip(CircleShape)) }
                // The title and message are always emitted, even when empty, so each still takes a
                // slot in the 16dp spacing.
                Text(state.title, style = TextStyles.heading)
                Text(state.message, style = TextStyles.body)
            }
        }
    )
}

/*
 * Draws the retention offer as one Compose column: a back toolbar above a padded block of texts,
 * the struck-through original price beside the offer price, and two full-width buttons. It reads
 * only a RetentionOfferViewState, reports taps through the three callbacks and keeps no state of
 * its own.
 */
package app.retention

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui2.BackToolbar
import ui.button.Button
import ui.button.ButtonState
import ui.button.CompactButtonStyle

/**
 * The retention offer's sheet: its texts, the price before and during the free days, and the accept
 * and decline buttons, both disabled while either request runs. Nothing shows until the offer has loaded.
 */
object OfferComposables {

    @Composable
    fun offerScreen(
        state: RetentionOfferViewState,
        onAccept: () -> Unit,
        onDecline: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Returns before any layout while content is null, so nothing is drawn, not even the
        // toolbar or its back action.
        val content = state.content ?: return
        // One flag for both requests. While accepting or cancelling is in progress, both buttons
        // are disabled, so neither request can be started during the other.
        val busy = state.isAccepting || state.isCancelling
        MaterialTheme {
            Column(
                modifier = modifier.fillMaxWidth().padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // With a null title the toolbar shows only the back action, which closes through
                // onClose.
                BackToolbar(title = null, onBackClick = onClose)
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(content.title, style = MaterialTheme.typography.h6)
                    Text(content.subtitle, style = MaterialTheme.typography.subtitle1)
                    Text(content.daysLabel, style = MaterialTheme.typography.subtitle2)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The line-through marks the original price as replaced by the offer price
                        // drawn next to it.
                        Text(content.originalPrice, style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.LineThrough))
                        Text(content.offerPrice, style = MaterialTheme.typography.body1)
                    }
                    Text(content.description, style = MaterialTheme.typography.body2)
                    Text(content.disclaimer, style = MaterialTheme.typography.caption)
                    // Accept takes the primary style; decline below takes the tonal compact style.
                    // Both read the same busy flag.
                    Button(
                        state = ButtonState.primary(label = content.acceptCta, enabled = !busy),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onAccept,
                    )
                    Button(
                        state = ButtonState(label = content.declineCta, type = CompactButtonStyle.Tonal, isEnabled = !busy),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDecline,
                    )
                }
            }
        }
    }
}

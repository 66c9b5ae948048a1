/*
 * Shows the confirmed delivery address as a full-width column: a footnote top text, then the
 * AddressCard for the given state, then a heading label beneath it.
 */
package app.delivery4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import address.card.AddressCard
import address.card.AddressCardState
import app.agecheck.TextStyles

object ResultScreens {
    @Composable
    fun ResultContent(state: AddressCardState, modifier: Modifier = Modifier) {
        // The caller's modifier applies to the column, with fillMaxWidth added after it; the texts
        // start from a fresh Modifier, so they do not inherit it.
        Column(modifier = modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.checkout_delivery_top_text_result),
                modifier = Modifier.padding(bottom = 14.dp),
                style = TextStyles.footnote,
            )

            AddressCard(state = state)

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = R.string.your_address_label),
                style = TextStyles.heading,
            )
        }
    }
}

/*
 * Draws an order status header as a padded column filled with the state's background colour,
 * holding a centred title above a message. Each element carries a test tag for UI tests. The texts
 * shown are literals in this function, and the state supplies only the background colour.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material.Text

@Composable
internal fun OrderStatusHeader(
    state: OrderStatusHeaderState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first. Background comes before padding, so the colour also
    // fills the 12dp padding.
    Column(
        modifier = modifier
            .background(state.backgroundColor)
            .padding(12.dp)
            .semantics { this.testTag = "OrderStatusHeader" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth lets TextAlign.Center centre the text across the column rather than inside
        // a content-sized box.
        Text(
            text = "Estimated delivery time",
            modifier = Modifier
                .fillMaxWidth()
                .testTag("orderStatusHeaderTitle"),
            style = TextStyles.tinyLabel.copy(color = AppColors.textPrimary),
            textAlign = TextAlign.Center
        )

        // The message uses the caption style, while the title uses the smaller label style.
        Text(
            text = "10 min",
                modifier = Modifier
                .fillMaxWidth()
                .testTag("orderStatusHeaderMessage"),
            style = TextStyles.caption.copy(color = AppColors.textPrimary),
            textAlign = TextAlign.Center
        )
    }
}

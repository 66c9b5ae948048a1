/*
 * Renders an OrderItemsCardState as one padded column: a tappable order number row, a row for each
 * product, then the warning when present; the only input sent back is the order number row's
 * click.
 */
package app.orderui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * The order details' items card (SDUI "cardorderdetails"): the order number row, which copies the
 * number when tapped, each ordered product with its quantity and price, and the card's warning.
 */
object OrderItemsComponents {

    @Composable
    fun expandIcon(state: OrderItemsCardState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The whole row, label and value, is the click target, so a tap anywhere on it runs
            // onOrderNumberClick.
            Row(Modifier.fillMaxWidth().clickable(onClick = state.onOrderNumberClick)) {
                Text(state.orderNumberLabel, Modifier.weight(1f), style = TextStyles.sectionTitle)
                Text(state.orderNumberValue, style = TextStyles.body.copy(color = AppColors.textSecondary))
            }
            for (item in state.productItems) {
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // The quantity leads as text such as "2 x", padded off the title.
                    Text("${item.quantity} x", Modifier.padding(end = 8.dp), style = TextStyles.body)
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = TextStyles.body)
                        // The unitPrice and refundLabel lines appear only when non-null, so a
                        // product's middle column holds one to three lines.
                        item.unitPrice?.let { Text(it, style = TextStyles.caption.copy(color = AppColors.textSecondary)) }
                        item.refundLabel?.let { Text(it, style = TextStyles.caption.copy(color = AppColors.textSecondary)) }
                    }
                    Text(item.price, style = TextStyles.body)
                }
            }
            state.warning?.let { Text(it, Modifier.padding(top = 8.dp), style = TextStyles.caption) }
        }
    }
}

package app.ordersummary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The price summary as a card (the cart's and the checkout's): the summary's content on its background, raised by
 * elevation. A summary that is not dismissible shows no close control (none is drawn here).
 */
@Composable
public fun OrderSummary(state: OrderSummaryState, modifier: Modifier = Modifier, backgroundColor: Color, elevation: Dp,
  @Suppress("UNUSED_PARAMETER") isDismissible: Boolean = false) {
  Card(
    modifier = modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = backgroundColor),
    elevation = CardDefaults.cardElevation(defaultElevation = elevation),
  ) {
    feesSheet(state)
  }
}

/*
 * Lays out one order summary line inside a flow row: the first label, an info icon, then the
 * second label. Both labels use the heading style in the primary text colour, and the icon sits
 * top-aligned in 2dp of horizontal padding.
 */
package app.ordersummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.agecheck.AppColors

public class OrderSummaryLinesContent(private val labels: List<String>) : @Composable FlowRowScope.() -> Unit {

  @Composable
  override fun invoke(scope: FlowRowScope) {
    // Needs at least two labels; with fewer, indexing throws.
    Text(
        text = labels[0],
        style = TextStyles.heading.copy(AppColors.textPrimary),
    )
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(horizontal = 2.dp),
    ) {
      // A null content description marks the icon as decorative for accessibility services.
      Image(
          painter = painterResource(R.drawable.ic_info_no),
          contentDescription = null,
      )
    }
    // Any labels past the second are not shown.
    Text(
        text = labels[1],
        style = TextStyles.heading.copy(AppColors.textPrimary),
    )
  }
}

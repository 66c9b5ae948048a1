/*
 * Shows the rider tip chips under a theme whose primary colour is the accent colour, and shows
 * nothing when there are no tips.
 */
package app.ui.ridertip

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors
import java.math.BigDecimal

@Composable
internal fun RiderTips(
    state: RiderTipsState,
    modifier: Modifier = Modifier,
    onTipSelected: (BigDecimal) -> Unit,
) {
    if (state.riderTips.isEmpty()) return

    MaterialTheme(colors = MaterialTheme.colors.copy(primary = AppColors.accent)) {
        RiderTipsContent(state, onTipSelected)
    }
}

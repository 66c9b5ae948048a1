/*
 * Draws one chip per tip amount, labelled with the formatted price and an icon picked by position.
 * A tap reports either the new tip or zero to deselect.
 */
package app.ui.ridertip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.cart.model.Price
import app.cart.model.PriceFormatter
import compose.lambdas.Chip
import compose.lambdas.ChipIcon
import compose.lambdas.ChipState
import java.math.BigDecimal

@Composable
internal fun RiderTipsContent(
    state: RiderTipsState,
    onTipSelected: (BigDecimal) -> Unit,
) {
    state.riderTips.forEachIndexed { index, tip ->
        val selected = state.selectedTip == tip
        // Indices 0 to 3 each have their own icon pair, and every later tip reuses the fifth pair.
        // A selected chip takes the selected variant.
        val icon = when (index) {
            0 if selected -> R.drawable.fp_ic_rider_tip_01_selected
            0 -> R.drawable.fp_ic_rider_tip_01_available
            1 if selected -> R.drawable.fp_ic_rider_tip_02_selected
            1 -> R.drawable.fp_ic_rider_tip_02_available
            2 if selected -> R.drawable.fp_ic_rider_tip_03_selected
            2 -> R.drawable.fp_ic_rider_tip_03_available
            3 if selected -> R.drawable.fp_ic_rider_tip_04_selected
            3 -> R.drawable.fp_ic_rider_tip_04_available
            else if selected -> R.drawable.fp_ic_rider_tip_05_selected
            else -> R.drawable.fp_ic_rider_tip_05_available
        }

        // The click lambda is rebuilt only when the state, the callback, the selection or the tip
        // changes.
        Chip(
            state = ChipState.Factory.createPrimary(
                label = PriceFormatter.format2(Price(tip, state.currencyCode, null), true),
                leadingIcon = ChipIcon.Local(resId = icon, false),
                isSelected = selected
            ),
            onClick = remember(state, onTipSelected, selected, tip) {
                {
                    // Taps do nothing while selection is disabled.
                    if (state.isSelectionEnabled) {
                        // Tapping the selected 2 sends zero, which clears the selection; tapping
                        // an unselected 3 sends 3.
                        onTipSelected(if (selected) BigDecimal.ZERO else tip)
                    }
                }
            }
        )
    }
}

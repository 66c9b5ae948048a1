/*
 * Renders one selectable button per rider tip amount in a wrapping row, each labelled with the
 * amount formatted in the state's currency. The amount equal to selectedTip gets an explicitly
 * built highlighted button state, and the others use the regular state. Tapping any button reports
 * its amount through onAmountSelected, so the caller has to update selectedTip for the highlight
 * to move. A DotIndicator is drawn over the button whose amount equals sortedRiderTips.value, but
 * only while numericHint.C() is above zero.
 */
package app.delivery4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui.ridertip.RiderTipsState
import ui.button.ButtonSelection
import ui.button.ButtonSelectionState
import app.cart.model.Price
import app.cart.model.PriceFormatter
import java.math.BigDecimal

/**
 * Rider tip amount selector.
 */
@Composable
fun AmountOptionsRow(
    amountOptions: RiderTipsState,
    selectionState: K0.a_2,
    onAmountSelected: (BigDecimal) -> Unit,
    sortedRiderTips: MutableState<BigDecimal>,
    numericHint: h0.B0_2
) {
    FlowRow {
        amountOptions.riderTips.forEach { amount ->
            key(amount) {
                // BigDecimal equality also compares scale, so 5.0 and 5.00 do not match and
                // neither button would be highlighted.
                val amountSelected = amountOptions.selectedTip == amount
                Box {
                    val buttonSelectionState = if (amountSelected) {
                        ButtonSelectionState(
                            PriceFormatter.format2(price = Price(amount = amount, currency = amountOptions.currencyCode, null), true),
                            TextStyles.label,
                            AppColors.selectedButtonBackground,
                            AppColors.selectedButtonBorder,
                            2,
                            true,
                            true,
                            true,
                            null
                        )
                    } else {
                        ButtonSelectionState.regular(
                            PriceFormatter.format2(price = Price(amount = amount, currency = amountOptions.currencyCode, null), true)
                        )
                    }
                    // The checked value passed to onCheckedChanged is ignored, so tapping an
                    // already selected button reports its amount again.
                    ButtonSelection(
                        buttonSelectionState = buttonSelectionState,
                        onCheckedChanged = {
                            onAmountSelected(amount)
                        }
                    )
                    // Uses the same scale-sensitive equality as the selection check;
                    // numericHint.C() is read once for the test and again for the indicator input.
                    if (sortedRiderTips.value == amount && numericHint.C() > 0) {
                        DotIndicator(input = numericHint.C())
                    }
                }
            }
        }
    }
}

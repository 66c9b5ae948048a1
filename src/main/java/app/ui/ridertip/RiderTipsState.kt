/*
 * Holds the tip options, currency, current tip (zero means none) and whether taps are accepted.
 */
package app.ui.ridertip

import java.math.BigDecimal

data class RiderTipsState(
    val riderTips: List<BigDecimal> = emptyList(),
    val currencyCode: String = "",
    val selectedTip: BigDecimal = BigDecimal.ZERO,
    val isSelectionEnabled: Boolean = true,
)

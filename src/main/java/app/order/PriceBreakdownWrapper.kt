/*
 * Couples a PriceBreakdown with an optional Price threshold; EMPTY supplies a default holding
 * PriceBreakdown.EMPTY and no threshold.
 */
package app.order

import app.cart.model.Price
import app.cart.model.PriceBreakdown

data class PriceBreakdownWrapper(
    val priceBreakdown: PriceBreakdown,
    val smallOrderFeeThreshold: Price?
) {
    companion object {
        val EMPTY = PriceBreakdownWrapper(PriceBreakdown.EMPTY, null)
    }
}

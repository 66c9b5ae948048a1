/*
 * Holds a rider tip amount as a BigDecimal together with its currency string.
 */
package app.order.model

import java.math.BigDecimal

data class RiderTip(
    val amount: BigDecimal,
    val currency: String
)

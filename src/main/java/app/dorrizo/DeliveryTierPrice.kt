/*
 * Money value: a BigDecimal amount paired with a currency string.
 */
package app.dorrizo

import java.math.BigDecimal

data class DeliveryTierPrice(
    val amount: BigDecimal,
    val currency: String
)

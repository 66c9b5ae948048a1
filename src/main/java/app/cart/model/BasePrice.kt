/*
 * Pairs a BigDecimal amount with a currency string; Serializable, with value equality.
 */
package app.cart.model

import java.io.Serializable
import java.math.BigDecimal

data class BasePrice(
    val amount: BigDecimal,
    val currency: String
) : Serializable

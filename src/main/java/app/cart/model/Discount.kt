/*
 * Holds a discount's percentage, original amount, currency and optional quantity cap, and is
 * serializable.
 */
package app.cart.model

import java.io.Serializable
import java.math.BigDecimal

data class Discount(
    val percentage: Int,
    val originalAmount: BigDecimal,
    val currency: String,
    val maxDiscountQuantity: Int?
) : Serializable

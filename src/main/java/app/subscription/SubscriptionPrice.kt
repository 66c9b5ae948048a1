/*
 * Pairs a BigDecimal amount with an optional currency string.
 */
package app.subscription

import java.math.BigDecimal

data class SubscriptionPrice(
  val amount: BigDecimal,
  val currency: String?,
)

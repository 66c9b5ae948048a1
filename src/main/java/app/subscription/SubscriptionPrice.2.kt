package app.subscription

import java.math.BigDecimal

/** Amount and currency of a subscription price. */
data class SubscriptionPrice(val amount: BigDecimal, val currency: String)

/*
 * Snapshot of a subscription's state, dates and prices; built with no arguments, it reads as
 * canceled with everything else null.
 */
package app.subscription

import java.util.Date

data class SubscriptionDetails(
    val status: SubscriptionStatus2 = SubscriptionStatus2.CanceledStatus,
    val expireDate: Date? = null,
    val renewalDate: Date? = null,
    val cancellationDate: Date? = null,
    val price: SubscriptionPrice? = null,
    val totalSaving: SubscriptionPrice? = null,
)

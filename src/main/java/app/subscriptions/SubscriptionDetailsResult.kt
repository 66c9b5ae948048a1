/*
 * Holds the basic subscription view, in which only status is non-null.
 */
package app.subscriptions

data class SubscriptionDetailsResult(
    val status: String,
    val expireDate: String?,
    val renewalDate: String?,
    val cancellationDate: String?,
    val price: SubscriptionPriceWrapper?,
    val totalSaving: SubscriptionPriceWrapper?,
)

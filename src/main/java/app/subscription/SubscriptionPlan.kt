/*
 * Describes one purchasable plan: billing period, current and optional original prices, display
 * flags, optional campaign and trial length.
 */
package app.subscription

/** Subscription plan definition. */
data class SubscriptionPlan(
    val id: String,
    val isDefault: Boolean,
    val isMostPopular: Boolean,
    val type: BillingPeriod,
    val totalPrice: SubscriptionPrice,
    val monthlyPrice: SubscriptionPrice,
    val originalMonthlyPrice: SubscriptionPrice?,
    val originalPrice: SubscriptionPrice?,
    val campaign: SubscriptionOffer?,
    /** Trial duration in weeks. 0 = no trial. */
    val trialWeeks: Int,
) {
    /**
     * Only a positive week count means a trial; zero or negative counts mean none.
     */
    val hasTrial: Boolean get() = trialWeeks > 0
}

/*
 * Holds one plan's display data: preformatted price and label strings, default, popular and
 * selected flags, campaign fields and billing period.
 */
package app.subscription.tracking

import app.subscription.BillingPeriod

@Suppress("LongParameterList")
data class SubscriptionPlanUiModel(
    val id: String,
    val isDefault: Boolean,
    val isMostPopular: Boolean,
    val isSelected: Boolean,
    val name: String,
    val totalPrice: String,
    val monthlyPrice: String,
    val originalMonthlyPrice: String?,
    val originalPrice: String?,
    val billingInfo: String,
    val campaignLabel: String?,
    val campaignId: String?,
    val freeTrialLabel: String?,
    val subscriptionType: BillingPeriod,
) {
    /**
     * Computed once at construction, so a null or empty freeTrialLabel gives false.
     */
    val hasFreeTrial: Boolean = !freeTrialLabel.isNullOrEmpty()
}

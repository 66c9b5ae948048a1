/*
 * Describes one plan with required total and monthly prices. The original prices and the campaign
 * are nullable, and trialWeeks counts weeks.
 */
package app.subscriptions

data class SubscriptionPlanWrapper(
    val id: String,
    val isDefault: Boolean,
    val isMostPopular: Boolean,
    val nameSlug: String,
    val totalPrice: SubscriptionPriceWrapper,
    val monthlyPrice: SubscriptionPriceWrapper,
    val originalMonthlyPrice: SubscriptionPriceWrapper?,
    val originalPrice: SubscriptionPriceWrapper?,
    val subscriptionCampaign: SubscriptionCampaignWrapper?,
    val trialWeeks: Int,
)

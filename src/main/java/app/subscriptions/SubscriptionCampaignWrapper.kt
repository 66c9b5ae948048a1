/*
 * Campaign data with a required type; every other field is nullable, and percentage, trialDays and
 * extraDays are Strings that callers must parse.
 */
package app.subscriptions

data class SubscriptionCampaignWrapper(
    val id: String?,
    val type: String,
    val expiresAt: String?,
    val campaignTitle: String?,
    val campaignTerms: String?,
    val percentage: String?,
    val trialDays: String?,
    val extraDays: String?,
    val fixedAmount: SubscriptionPriceWrapper?,
)

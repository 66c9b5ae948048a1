/*
 * Holds the extended subscription view, where only status is required and benefits may be empty.
 * Plan, dates, savings, banner and content are nullable.
 */
package app.subscriptions

data class SubscriptionDetailsExtendedResult(
    val status: String,
    val planName: String?,
    val planNameSlug: String?,
    val planPrice: SubscriptionPriceWrapper?,
    val memberSince: String?,
    val renewalDate: String?,
    val expiresAt: String?,
    val canceledAt: String?,
    val totalSavings: SubscriptionPriceWrapper?,
    val benefits: List<BenefitWrapper>,
    val banner: BannerWrapper?,
    val content: SubscriptionDetailsContentWrapper?,
)

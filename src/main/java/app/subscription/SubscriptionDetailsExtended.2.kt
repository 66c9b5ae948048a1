package app.subscription

/** Extended subscription details. */
data class SubscriptionDetailsExtended(
    val status: SubscriptionStatus,
    val planName: String?,
    val planNameSlug: String?,
    val planPrice: SubscriptionPrice?,
    val memberSince: String?,
    val renewalDate: String?,
    val expiresAt: String?,
    val canceledAt: String?,
    val totalSavings: SubscriptionPrice?,
    val benefits: List<Benefit>,
    val banner: Banner?,
    val content: SubscriptionDetailsContent?,
)

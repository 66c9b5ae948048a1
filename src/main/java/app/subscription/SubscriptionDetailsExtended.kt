/*
 * Domain view of a subscription built by toSubscription. Dates stay raw strings. Benefits is never
 * null but may be empty, while the prices, banner and content may be null.
 */
package app.subscription

data class SubscriptionDetailsExtended(
  val status: SubscriptionStatus2,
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

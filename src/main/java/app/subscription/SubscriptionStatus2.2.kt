package app.subscription

/** Subscription status. */
sealed interface SubscriptionStatus {
    /**
     * Each status is a stateless singleton, so a when over them can be exhaustive.
     */
    object UnknownStatus : SubscriptionStatus
    object ActiveStatus : SubscriptionStatus
    object ExpiredStatus : SubscriptionStatus
    object PendingStatus : SubscriptionStatus
    object CanceledStatus : SubscriptionStatus
}

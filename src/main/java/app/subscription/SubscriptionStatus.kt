package app.subscription

/**
 * Where the membership registration stands for the app, as the subscription repository maps the
 * registration status response (SubscriptionRepository.cancelSubscription) and the status poller reads it.
 */
enum class SubscriptionStatus {
    Registered,
    Pending,
    Rejected,
    Initiated,
    Unknown
}

/*
 * Contract for reading a subscription status and eligibility. getStatus returns one of five status
 * objects, and forceRefresh is passed to implementations.
 */
package subscription

interface SubscriptionStatusProvider {

    suspend fun getStatus(forceRefresh: Boolean): SubscriptionStatus?

    suspend fun isEligible(): Boolean

    sealed interface SubscriptionStatus

    data object Subscribed : SubscriptionStatus
    data object Paused : SubscriptionStatus
    data object Canceled : SubscriptionStatus
    data object Unsubscribed : SubscriptionStatus

    data object NonEligible : SubscriptionStatus
}

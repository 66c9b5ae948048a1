package app.subscription

import app.flow2.ObservableState

/** Subscription repository. */
interface SubscriptionRepository {
    /**
     * Current subscription as observable state. The suspend calls return only a RequestResult,
     * never the data itself.
     */
    val subscriptionFlow: ObservableState<Subscription>

    suspend fun setAutoRenew(enabled: Boolean): RequestResult

    suspend fun syncStatus(): RequestResult

    suspend fun fetchSubscriptions(): RequestResult

    suspend fun fetchExtended(): RequestResult

    suspend fun fetchDetails(): RequestResult

    suspend fun fetchBenefits(): RequestResult

    suspend fun fetchPlans(): RequestResult

    suspend fun fetchPrices(): RequestResult

    suspend fun fetchBanner(): RequestResult

    suspend fun fetchCampaigns(): RequestResult

    suspend fun cancelSubscription(): RequestResult

    suspend fun resumeSubscription(): RequestResult

    suspend fun changePlan(productId: String?, offerToken: String?): RequestResult

    /**
     * Not suspending, unlike the other calls, so it can run outside a coroutine.
     */
    fun clearCache(): Unit?

    @Deprecated("use syncStatus()")
    suspend fun syncSubscription(forceDowngrade: Boolean): RequestResult
}

/*
 * Declares the subscription operations an implementation must provide: a shared mutable status
 * flow, suspending fetch and mutation calls mostly wrapped in Result, and a non-suspending cache
 * clear.
 */
package app.subscription

import kotlinx.coroutines.flow.MutableStateFlow

/** Subscription repository. */
interface SubscriptionRepository {
    /**
     * The flow itself is exposed as mutable, so holders can both observe and emit subscription
     * status.
     */
    fun getSubscriptionFlow(): MutableStateFlow<SubscriptionStatus2>

    suspend fun setAutoRenew(enabled: Boolean): Result<SubscriptionDetailsExtended>

    suspend fun syncStatus(): Result<List<SubscriptionPlan>>

    suspend fun fetchSubscriptions(): Boolean

    suspend fun fetchExtended(): Result<Unit>

    suspend fun fetchDetails(): Result<Unit>

    suspend fun restorePurchases(): Result<CancellationContent>

    suspend fun fetchPlans(): SubscriptionPrice?

    suspend fun fetchPrices(): Result<Unit>

    suspend fun fetchBanner(): Boolean

    suspend fun fetchCampaigns(): Result<RetentionOffer>

    suspend fun cancelSubscription(): Result<SubscriptionStatus>

    suspend fun resumeSubscription(): Result<CancellationReasons>

    /**
     * Both arguments are nullable, so implementations must accept calls without a reason or
     * feedback.
     */
    suspend fun changePlan(reasonId: String?, feedback: String?): Result<Unit>

    fun clearCache()

    /**
     * Callers get a deprecation warning pointing to syncStatus(), but implementations must still
     * provide it.
     */
    @Deprecated("use syncStatus()")
    suspend fun syncSubscription(forceRefresh: Boolean): Result<SubscriptionDetails>
}

/*
 * Contract for loading subscription plans as display models plus campaign texts, and for finding a
 * loaded plan by id.
 */
package app.checkout.paymentmethods

import app.subscription.SubscriptionPlan
import app.subscription.tracking.SubscriptionPlanUiModel

interface GetSubscriptionPlans {

    suspend fun loadPlans(): Result<Output>

    fun findPlanById(planId: String): SubscriptionPlan?

    data class Output(
        val plans: ArrayList<SubscriptionPlanUiModel>,
        val campaignTitle: String?,
        val campaignTerms: String?,
        val campaignExpiresAt: String?,
    )
}

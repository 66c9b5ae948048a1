/*
 * Reports retention eligibility from the fetched campaigns. A failed fetch or an eligible value
 * that is not true counts as not eligible.
 */
package subscriptioncancel.reasons.retention

import app.subscription.SubscriptionRepository

class RetentionEligibilityChecker(
    private val subscriptionsRepository: SubscriptionRepository,
) {
    suspend fun isEligible(): Boolean =
        subscriptionsRepository
            .fetchCampaigns()
            .getOrNull()
            ?.eligible == true
}

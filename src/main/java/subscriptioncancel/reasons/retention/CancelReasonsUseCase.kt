/*
 * Passes the reason id and optional free text straight to the repository's changePlan and returns
 * its Result unchanged.
 */
package subscriptioncancel.reasons.retention

import javax.inject.Inject
import app.subscription.SubscriptionRepository

public class CancelReasonsUseCase @Inject constructor(
    private val subscriptionsRepository: SubscriptionRepository
) {
    public suspend fun submitCancellation(reasonId: String?, otherInput: String?): Result<Unit> = subscriptionsRepository.changePlan(reasonId, otherInput)
}

/*
 * Calls the repository's cancelSubscription repeatedly until it reports Registered or Rejected. It
 * maps those to poll results and returns Pending if no attempt does.
 */
package app.checkout.paymentmethods

import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionStatus
import app.checkout.paymentmethods.SubscriptionStatusSource.PollResult
import kotlinx.coroutines.delay

class SubscriptionStatusPoller(
    private val subscriptionsRepository: SubscriptionRepository,
) : SubscriptionStatusSource {
    // Polls up to 15 times, waiting one second longer before each attempt.
    override suspend fun pollStatus(): PollResult {
        // Delays run 0, 1, 2 up to 14 seconds, about 105 seconds before the last attempt.
        repeat(3 * 5) { attempt ->
            delay(attempt * 1000L)
            // A failed call counts as Unknown, so failures and other statuses move on to the next
            // attempt.
            when (subscriptionsRepository.cancelSubscription().getOrElse { SubscriptionStatus.Unknown }) {
                SubscriptionStatus.Registered -> return PollResult.Registered
                SubscriptionStatus.Rejected -> return PollResult.Rejected
                else -> return@repeat
            }
        }
        return PollResult.Pending
    }
}

/*
 * Implements the provider on top of SubscriptionRepository. A feature flag picks which repository
 * call supplies the status, and that status is translated into provider statuses. Eligibility is
 * true when either repository check returns true.
 */
package subscription

import featureflags.BooleanFeatureFlag
import app.analytics2.FlagProvider
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionStatus2

class SubscriptionStatusProviderImpl(
    private val subscriptionsRepository: SubscriptionRepository,
    private val featureFlagRepository: FlagProvider
) : SubscriptionStatusProvider {
    override suspend fun getStatus(forceRefresh: Boolean): SubscriptionStatusProvider.SubscriptionStatus? {
        // Any failed Result becomes null through getOrNull, so errors fall through to NonEligible
        // below.
        val details = when {
            featureFlagRepository.getBoolean(BooleanFeatureFlag.NEW_PRIME_CANCELLATION_FLOW) ->
                subscriptionsRepository.setAutoRenew(forceRefresh).getOrNull()?.status

            else -> subscriptionsRepository.syncSubscription(forceRefresh).getOrNull()?.status
        }

        // The when covers null and every SubscriptionStatus2 case without an else, so this method
        // never returns null despite its nullable return type.
        return when (details) {
            null -> SubscriptionStatusProvider.NonEligible
            SubscriptionStatus2.CanceledStatus -> SubscriptionStatusProvider.NonEligible
            SubscriptionStatus2.ExpiredStatus -> SubscriptionStatusProvider.Paused
            SubscriptionStatus2.ActiveStatus -> SubscriptionStatusProvider.Canceled
            SubscriptionStatus2.UnknownStatus -> SubscriptionStatusProvider.Unsubscribed
            SubscriptionStatus2.PendingStatus -> SubscriptionStatusProvider.Subscribed
        }
    }

    override suspend fun isEligible(): Boolean {
        // || short-circuits, so fetchBanner runs only when fetchSubscriptions returns false.
        return subscriptionsRepository.fetchSubscriptions() || subscriptionsRepository.fetchBanner()
    }
}

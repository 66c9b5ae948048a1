/*
 * Turns the synced subscription into the cancellation screen's view state. That state holds the
 * formatted expiry date, a non-zero price shown as savings, the whole days left, and a free-trial
 * flag that needs both the feature flag and the repository result.
 */
package subscriptioncancel

import featureflags.BooleanFeatureFlag
import app.analytics2.FlagProvider
import app.ui.extensions.formatCurrency
import app.subscription.SubscriptionRepository
import app.time.TimeSource
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

private const val MILLIS_PER_DAY = 86_400_000L

class ExpiryInfoLoader(
    private val subscriptionsRepository: SubscriptionRepository,
    private val featureFlagRepository: FlagProvider,
    timeSource: TimeSource,
) {
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    suspend fun loadViewState(): SubscriptionCancelViewState {
        // A failed or empty sync returns the all-default state before any flag lookup or
        // formatting is done.
        val subscriptionData = subscriptionsRepository.syncSubscription(false).getOrNull()
            ?: return SubscriptionCancelViewState()
        val isPrimeFreeTrialCancellationFlagEnabled =
            featureFlagRepository.getBoolean(BooleanFeatureFlag.PRIME_FREE_TRIAL_CANCELLATION_MESSAGE)
        val isFreeTrial = subscriptionsRepository.fetchSubscriptions()

        val expireDate = subscriptionData.expireDate?.let { dateFormat.format(it) }.orEmpty()

        val savings = subscriptionData.price?.let {
            // Zero or negative amounts give an empty string, as a missing price does.
            if (it.amount > BigDecimal.ZERO) it.amount.formatCurrency(it.currency.orEmpty(), false) else ""
        } ?: ""

        // Whole days until expiry, 0 once the date has passed
        val daysLeft = subscriptionData.expireDate
            ?.let { max(0L, (it.time - System.currentTimeMillis()) / MILLIS_PER_DAY).toInt() } ?: 0

        // Days are truncated, so 36 hours before expiry gives 1.
        return SubscriptionCancelViewState(
            expireDate = expireDate,
            savings = savings,
            daysLeft = daysLeft.toString(),
            isFreeTrial = isPrimeFreeTrialCancellationFlagEnabled && isFreeTrial,
        )
    }
}

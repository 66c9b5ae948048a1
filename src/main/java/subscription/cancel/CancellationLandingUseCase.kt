package subscription.cancel

import app.subscription.SubscriptionRepository
import app.format.StringResources
import com.melvotec.consumer.feature.subscriptioncancel.R

/**
 * Use case responsible for loading and preparing content for the cancellation landing screen.
 *
 * It combines the cancellation metadata and the subscription details from [SubscriptionRepository],
 * falling back to localized strings if metadata is missing.
 */
class CancellationLandingUseCase(
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
) {
    /**
     * Loads the content required to display the cancellation landing screen.
     *
     * A failure while loading the metadata is ignored; a failure of
     * [SubscriptionRepository.setAutoRenew] is returned.
     *
     * @return [Result] containing [CancellationLandingContent] on success or an error on failure.
     */
    suspend fun load(): Result<CancellationLandingContent> {
        // Runs first. Any failure becomes null, and every text field below then falls back to a
        // string resource.
        val cancelData = subscriptionsRepository.restorePurchases().getOrNull()
        // A failure here ends the load and is returned as is, so no content is built.
        val subscription = subscriptionsRepository.setAutoRenew(enabled = false).getOrElse { return Result.failure(it) }

        // Each text field prefers cancelData. The subtitle fallback gets expiresAt, or an empty
        // string when it is null. Benefits always come from the subscription.
        return Result.success(
            CancellationLandingContent(
                title = cancelData?.title ?: resources.getText(R.string.subscription_cancel_landing_title),
                subtitle = cancelData?.subtitle
                    ?: resources.replaceText(
                        R.string.subscription_cancel_landing_subtitle,
                        R.string.subscription_next_top,
                        subscription.expiresAt ?: ""
                    ),
                keepCta = cancelData?.keepCta ?: resources.getText(R.string.subscription_cancel_landing_keep_cta),
                continueCta = cancelData?.continueCta ?: resources.getText(R.string.subscription_cancel_landing_continue_cta),
                benefits = subscription.benefits,
            )
        )
    }
}

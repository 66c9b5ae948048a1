/*
 * Builds the cancellation-reasons screen content from a single repository call. The repository's
 * Result is kept, so a failed call reaches the caller unchanged and only a success is turned into
 * screen content.
 */
package subscriptioncancel.reasons.retention

import app.format.StringResources
import app.subscription.SubscriptionRepository

class CancelReasonsLoader(
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
) {
    /**
     * Result.map runs only on success. Each label uses the response's content value when content
     * and that field are both non-null, and the matching string resource otherwise; reasons are
     * passed through with no fallback.
     */
    suspend fun loadReasons(): Result<CancellationReasonsScreenContent> =
        subscriptionsRepository
            .resumeSubscription()
            .map { response ->
                CancellationReasonsScreenContent(
                    title = response.content?.title ?: resources.getText(R.string.cancellation_reasons_title),
                    subtitle = response.content?.subtitle ?: resources.getText(R.string.cancellation_reasons_subtitle),
                    keepCtaLabel =
                        response.content?.keepCta ?: resources.getText(
                            R.string.cancellation_reasons_keep_subscription_button,
                        ),
                    cancelCtaLabel =
                        response.content?.cancelCta ?: resources.getText(
                            R.string.cancellation_reasons_cancel_button,
                        ),
                    inputPlaceholder =
                        response.content?.inputPlaceholder ?: resources.getText(
                            R.string.cancellation_reasons_other_reason_placeholder,
                        ),
                    reasons = response.reasons,
                )
            }
}

package subscriptioncancel.reasons.retention

import app.format.StringResources
import app.subscription.SubscriptionRepository
import com.melvotec.consumer.feature.subscriptioncancel.R as Res

/**
 * Builds the reasons screen content, preferring server-sent content and falling back to bundled
 * strings.
 */
class CancelReasonsLoader(
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
) {
    /**
     * Each text falls back on its own when content or that field is null. Reasons pass through
     * unchanged, and a failed result stays a failure.
     */
    suspend fun loadReasons(): Result<CancellationReasonsScreenContent> =
        subscriptionsRepository
            .resumeSubscription()
            .map { response ->
                CancellationReasonsScreenContent(
                    title = response.content?.title ?: resources.getText(Res.string.cancellation_reasons_title),
                    subtitle = response.content?.subtitle ?: resources.getText(Res.string.cancellation_reasons_subtitle),
                    keepCta =
                        response.content?.keepCta ?: resources.getText(
                            Res.string.cancellation_reasons_keep_subscription_button,
                        ),
                    cancelCta =
                        response.content?.cancelCta ?: resources.getText(
                            Res.string.cancellation_reasons_cancel_button,
                        ),
                    inputPlaceholder =
                        response.content?.inputPlaceholder ?: resources.getText(
                            Res.string.cancellation_reasons_other_reason_placeholder,
                        ),
                    reasons = response.reasons,
                )
            }
}

/*
 * Forwards each result emitted by the view model's card checkout helper to the same payment result
 * handler the other observers use.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObservePlanLoadingLambda(
    private val viewModel: SubscriptionPlansViewModel,
) {
    /**
     * Suspends until the card helper's result flow completes or the calling coroutine is
     * cancelled, so launch it separately.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.adyenCardCheckoutHelper.result.collectLatest { result ->
            viewModel.handlePaymentResult(result)
        }
    }
}

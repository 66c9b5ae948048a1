/*
 * Forwards each result emitted by the view model's Google Pay checkout helper to the same payment
 * result handler as the other checkout observers.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveSubscriptionPlansLambda(
    private val viewModel: SubscriptionPlansViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest drops an unfinished handler call when a newer result arrives, so a slow
        // handler only completes for the latest one.
        viewModel.adyenGooglePayCheckoutHelper.result.collectLatest { result ->
            viewModel.handlePaymentResult(result)
        }
    }
}

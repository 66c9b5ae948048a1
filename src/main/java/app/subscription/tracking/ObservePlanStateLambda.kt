/*
 * Forwards each result emitted by the view model's iDEAL checkout helper to the view model's
 * shared payment result handler.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObservePlanStateLambda(
    private val viewModel: SubscriptionPlansViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With collectLatest, a result arriving while the handler is still suspended cancels that
        // call and handles the newer result.
        viewModel.adyenIdealCheckoutHelper.result.collectLatest { result ->
            viewModel.handlePaymentResult(result)
        }
    }
}

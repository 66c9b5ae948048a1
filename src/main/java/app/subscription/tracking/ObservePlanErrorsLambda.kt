/*
 * Forwards each result emitted by the view model's instant checkout helper to the view model's
 * shared payment result handler.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObservePlanErrorsLambda(
    private val viewModel: SubscriptionPlansViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If handlePaymentResult suspends, a newer result cancels the unfinished call, because
        // collectLatest restarts the block.
        viewModel.adyenInstantCheckoutHelper.result.collectLatest { result ->
            viewModel.handlePaymentResult(result)
        }
    }
}

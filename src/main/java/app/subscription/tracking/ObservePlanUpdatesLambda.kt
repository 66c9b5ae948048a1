/*
 * Forwards each result emitted by the view model's express checkout helper to the view model's
 * shared payment result handler.
 */
package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObservePlanUpdatesLambda(
    private val viewModel: SubscriptionPlansViewModel,
) {
    /**
     * Runs until the express helper's flow completes or the calling coroutine is cancelled; each
     * observer needs its own coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.adyenExpressCheckoutHelper.result.collectLatest { result ->
            viewModel.handlePaymentResult(result)
        }
    }
}

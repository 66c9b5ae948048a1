/*
 * Keeps the view model's subscribed flag in step with the subscription status stream and copies
 * that flag into the current Active view state. Because collectLatest is used, the work for a
 * status is dropped once a newer status arrives.
 */
package app.deliveryfee

import app.subscription.SubscriptionStatus2
import delivery.tiers.DeliveryFeeProgressViewData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class FeeStateCollector(
        private val viewModel: DeliveryFeeViewModel
) {

    suspend fun collect() {
        viewModel.subscriptionsRepository.subscriptionStatus().collectLatest { status ->
            viewModel.subscribed = status == SubscriptionStatus2.PendingStatus
            viewModel.stateFlow.apply {
                // A None state is left as it is. In an Active state only subscribed changes; the
                // progress data, the tracking data and visible are carried over.
                if (value is DeliveryFeeProgressViewData.Active) {
                    update {
                        DeliveryFeeProgressViewData.Active(
                                deliveryFeeProgressData = (it as DeliveryFeeProgressViewData.Active).deliveryFeeProgressData,
                                trackingData = it.trackingData,
                                subscribed = viewModel.subscribed,
                                visible = it.visible
                        )
                    }
                }
            }
        }
    }

}

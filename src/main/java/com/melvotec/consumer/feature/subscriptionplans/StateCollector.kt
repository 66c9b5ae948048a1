/*
 * Listens to the checkout helper's action-required events and turns each one into a one-shot
 * dialog event. That event carries the action, its callback and the url and referrer from the
 * current payment details. If no details are available, the view model's error handling runs
 * instead.
 */
package com.melvotec.consumer.feature.subscriptionplans

import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.collectLatest

// Collects payment action-required state changes
class StateCollector(
    private val viewModel: SubscriptionPlansViewModel
) {
    suspend operator fun invoke() {
        // collectLatest cancels any handling still in progress when a newer event arrives.
        viewModel.adyenExpressCheckoutHelper.actionRequiredEvents()
            .collectLatest { wrapper ->
                val details = viewModel.getPaymentDetails()
                if (details != null) {
                    viewModel.eventChannel.value = ConsumableEvent(
                        PaymentDialogAction.PaymentActionRequiredAction(
                            actionId = wrapper.action,
                            url = details.url,
                            referrer = details.referrer,
                            callback = wrapper.callback
                        )
                    )
                } else {
                    viewModel.handleError()
                }
            }
    }
}

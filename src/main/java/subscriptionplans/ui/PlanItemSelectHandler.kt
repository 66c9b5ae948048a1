/*
 * Turns a selected plan into a SubscriptionPlanSelectedEvent and forwards it to the given event
 * callback.
 */
package subscriptionplans.ui

import app.subscription.tracking.SubscriptionPlanUiModel
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent

class PlanItemSelectHandler(
    private val onSelect: (PaymentEvent) -> Unit,
) : (SubscriptionPlanUiModel) -> Unit {
    override fun invoke(plan: SubscriptionPlanUiModel) {
        onSelect(PaymentEvent.SubscriptionPlanSelectedEvent(plan))
    }
}

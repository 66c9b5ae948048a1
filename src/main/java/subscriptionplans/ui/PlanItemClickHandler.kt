/*
 * Adapts a plan callback into an event callback by wrapping the picked plan in
 * SubscriptionPlanSelectedEvent.
 */
package subscriptionplans.ui

import app.subscription.tracking.SubscriptionPlanUiModel
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent

class PlanItemClickHandler(
    private val onClick: (PaymentEvent) -> Unit,
) : (SubscriptionPlanUiModel) -> Unit {
    override fun invoke(plan: SubscriptionPlanUiModel) {
        onClick(PaymentEvent.SubscriptionPlanSelectedEvent(plan))
    }
}

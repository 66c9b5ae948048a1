/*
 * Accepts a consumer typed Function1<Nothing, Unit>, which any one-argument Unit function fits,
 * and calls it through an unchecked cast with the built event.
 */
package app.productlist

import app.subscription.tracking.SubscriptionPlanUiModel
import com.melvotec.consumer.feature.productlist.ProductListEvent.TabSelected
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent.SubscriptionPlanSelectedEvent

// Mode 0 forwards a selected tab index, any other mode a selected subscription plan.
class IndexedActionMapper(
    private val viewEventConsumer: Function1<Nothing, Unit>,
    private val mode: Int
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        val consumer = viewEventConsumer as (Any) -> Unit
        when(mode) {
            // The value must be an Int for mode 0 and a SubscriptionPlanUiModel otherwise, or the
            // as cast throws ClassCastException.
            0 -> consumer(TabSelected(value as Int))
            else -> consumer(SubscriptionPlanSelectedEvent(value as SubscriptionPlanUiModel))
        }
    }
}

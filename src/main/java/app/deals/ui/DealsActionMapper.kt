/*
 * Turns each TrackingEvent into a product event with EventMapper.toEvent, wraps it in
 * ProductEventWrapper and passes it to onAction.
 */
package app.deals.ui

import app.product2.EventMapper
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.deals.DealsAction

internal class DealsActionMapper(val onAction: (DealsAction) -> Unit): (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        onAction.invoke(
            DealsAction.ProductEventWrapper(EventMapper.toEvent(event))
        )
    }
}

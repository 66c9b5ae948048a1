/*
 * Converts each TrackingEvent from a list tile with EventMapper.toEvent, wraps it in
 * ProductEventWrapper and passes it to the screen's callback.
 */
package app.productlist

import app.product2.EventMapper
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListEvent.ProductEventWrapper

class ResponseMapper(
    private val callback: (ProductListEvent) -> Unit
) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        callback(ProductEventWrapper(EventMapper.toEvent(event)))
    }
}

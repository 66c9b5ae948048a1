/*
 * Adapts a ProductEventWrapper callback into a TrackingEvent callback by wrapping each event
 * before forwarding it.
 */
package app.orderagain

import app.product2.TrackingEvent

internal class ItemClickCallback(
    private val callback: Function1<ProductEventWrapper, Unit>,
) : Function1<TrackingEvent, Unit> {
    public override fun invoke(p1: TrackingEvent) {
        val wrapped = ProductEventWrapper(p1)
        callback(wrapped)
    }
}

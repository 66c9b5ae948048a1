/*
 * Wraps a view holder as a plain function, passing each tracking event to its onAction handler.
 */
package app.orderdetails.productlist

import app.product2.TrackingEvent

class ActionForwarder(private val holder: ComposeViewHolder) : (TrackingEvent) -> Unit {
    override fun invoke(trackingEvent: TrackingEvent) {
        holder.onAction(trackingEvent)
    }
}

/*
 * Forwards each tracking event to the action listener held by the given swipe item view holder.
 */
package app.swipeactions.recycler

import app.product2.TrackingEvent

class PostDispatchingCallback(val holder: SwipeItemViewHolder) : (TrackingEvent) -> Unit {
    override fun invoke(trackingEvent: TrackingEvent) {
        holder.actionListener(trackingEvent)
    }
}

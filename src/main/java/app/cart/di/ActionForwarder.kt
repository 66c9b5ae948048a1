/*
 * Wraps a TrackingEvent callback as a function object that forwards each event unchanged.
 */
package app.cart.di

import app.product2.TrackingEvent

class ActionForwarder(private val onAction: (TrackingEvent) -> Unit) :
    (TrackingEvent) -> Unit {
    override fun invoke(trackingEvent: TrackingEvent) {
        onAction(trackingEvent)
    }
}

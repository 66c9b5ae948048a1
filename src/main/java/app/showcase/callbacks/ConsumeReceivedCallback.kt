/*
 * Function object that takes a TrackingEvent and ignores it.
 */
package app.showcase.callbacks

import product.TrackingEvent

class ConsumeReceivedCallback : (TrackingEvent) -> Unit {
    override fun invoke(p1: TrackingEvent) {}
}

/*
 * Tracking-event callback that ignores every event it is given.
 */
package app.showcase.callbacks

import app.product2.TrackingEvent

internal class ConsumeEventAction : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) = Unit
}

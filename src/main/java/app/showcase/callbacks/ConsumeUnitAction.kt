/*
 * Tracking-event callback whose invoke discards the event and returns Unit.
 */
package app.showcase.callbacks

import app.product2.TrackingEvent

internal class ConsumeUnitAction : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) = Unit
}

/*
 * Declares the sink that EventTracker hands each built event to.
 */
package app.analytics

import app.geo.model.TrackingEvent

interface Tracker {
    fun track(event: TrackingEvent)
    suspend fun trackBatch(events: List<*>): Any?
}

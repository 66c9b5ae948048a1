package app.analytics

import analytics2.AnalyticsGateway
import app.geo.model.TrackingEvent

/**
 * The app's tracker: hands every event to each analytics gateway it was given, in order.
 */
class TrackerManager(private val gateways: List<AnalyticsGateway>) : Tracker {
    override fun track(event: TrackingEvent) {
        gateways.forEach { it.track(event) }
    }

    /** Tracks each event of the batch in turn; entries that are not events are skipped. */
    override suspend fun trackBatch(events: List<*>): Any? {
        events.filterIsInstance<TrackingEvent>().forEach { track(it) }
        return Unit
    }
}

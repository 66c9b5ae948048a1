/*
 * Defines the analytics calls the app makes: events, identity traits, login, flushing and reset.
 */
package analytics2

import app.analytics.TrackingAttribute
import app.geo.model.TrackingEvent

interface AnalyticsGateway {
    fun track(event: TrackingEvent)
    fun identify(attributes: List<TrackingAttribute>)
    fun login(userId: String?)
    fun flush()
    fun reset()
}

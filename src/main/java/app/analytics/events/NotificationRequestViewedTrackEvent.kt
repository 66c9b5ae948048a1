/*
 * Defines the notificationRequestViewed tracking event. Its single screen_name parameter is built
 * from the nullable screenName and passed through mapNullValuesKeys.
 */
package app.analytics.events

import app.analytics.params.mapNullValuesKeys
import app.geo.model.TrackingEvent

data class NotificationRequestViewedTrackEvent(
    val screenName: String?,
) : TrackingEvent {

    override val name: String = "notificationRequestViewed"

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false

    override val parameters: Map<String, Any?> get() {
        return mapOf("screen_name" to screenName).mapNullValuesKeys()
    }
}

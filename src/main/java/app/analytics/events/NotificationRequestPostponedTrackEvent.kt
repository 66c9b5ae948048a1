/*
 * Defines the notificationRequestPostponed tracking event. Its only parameter is screen_name,
 * taken from the nullable screenName and passed through mapNullValuesKeys.
 */
package app.analytics.events

import app.analytics.params.mapNullValuesKeys
import app.geo.model.TrackingEvent

data class NotificationRequestPostponedTrackEvent(
    val screenName: String?,
) : TrackingEvent {

    override val name: String = "notificationRequestPostponed"

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false

    override val parameters: Map<String, Any?> get() {
        return mapOf("screen_name" to screenName).mapNullValuesKeys()
    }
}

/*
 * A singleton analytics event named smsVerificationAdded, with no parameters and with isEnabled
 * and isSampled both false.
 */
package app.analytics.events

import app.geo.model.TrackingEvent

object SmsVerificationAddedTrackEvent : TrackingEvent {
    override val name = "smsVerificationAdded"
    override val parameters = emptyMap<String, Any>()
    override val isEnabled = false
    override val isSampled = false
}

package app.analytics.events

import app.geo.model.TrackingEvent

/**
 * The phone-number screen closed by its back button before a code was checked; it carries no data.
 */
object SmsVerificationRequestClosedTrackEvent : TrackingEvent {
    override val name = "smsVerificationRequestClosed"
    override val parameters = emptyMap<String, Any>()
    override val isEnabled = false
    override val isSampled = false
}

package app.analytics.events

import app.geo.model.TrackingEvent

/**
 * The SMS code was taken and the number stands on the account; it carries no data.
 */
object SmsVerificationConfirmedTrackEvent : TrackingEvent {
    override val name = "smsVerificationConfirmed"
    override val parameters = emptyMap<String, Any>()
    override val isEnabled = false
    override val isSampled = false
}

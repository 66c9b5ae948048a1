package app.callbacks

import app.geo.model.TrackingEvent

/** The analytics user-property updates of the phone-number screen. */
internal object UserTrackEventFactory {

    /** Sets the number the user typed as a user property. */
    fun setUserProperties(phoneNumber: String): TrackingEvent = object : TrackingEvent {
        override val name = "setUserProperties"
        override val parameters = mapOf<String, Any?>("phone_number" to phoneNumber)
        override val isEnabled = false
        override val isSampled = false
    }
}

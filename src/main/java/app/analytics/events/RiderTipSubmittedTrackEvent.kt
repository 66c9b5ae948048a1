/*
 * Describes the riderTipSubmitted analytics event, reporting the nullable tip amount under
 * rider_tip_value with the same key and layout as the clicked event.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class RiderTipSubmittedTrackEvent(
    val riderTipValue: Double?
): TrackingEvent{

    override val name: String
        get() = "riderTipSubmitted"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            RIDER_TIPS_VALUE to riderTipValue
        ).toBundle()

    companion object{
        private const val RIDER_TIPS_VALUE = "rider_tip_value"
    }
}

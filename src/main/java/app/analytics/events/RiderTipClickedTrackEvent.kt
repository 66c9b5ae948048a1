/*
 * Describes the riderTipClicked analytics event, with one nullable tip amount under
 * rider_tip_value; apart from its name it matches the riderTipSubmitted event.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class RiderTipClickedTrackEvent(
    val riderTipValue: Double?
): TrackingEvent{

    override val name: String
        get() = "riderTipClicked"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            RIDER_TIPS_VALUE to riderTipValue
        ).toBundle()

    companion object{
        private const val RIDER_TIPS_VALUE = "rider_tip_value"
    }
}

/*
 * Describes the addressAddNewClicked analytics event, with a single nullable count parameter under
 * available_results_count; isEnabled and isSampled stay at the TrackingEvent defaults.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class AddressAddNewClickedTrackEvent(
    val availableResultsCount: Int?
): TrackingEvent{

    override val name: String
        get() = "addressAddNewClicked"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            AVAILABLE_RESULTS_COUNT to availableResultsCount
        ).toBundle()

    companion object{
        private const val AVAILABLE_RESULTS_COUNT = "available_results_count"
    }
}

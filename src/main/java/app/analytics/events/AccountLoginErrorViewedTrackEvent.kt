/*
 * Describes the accountLoginErrorViewed analytics event, whose one parameter, under the key error,
 * carries the nullable error text through toBundle.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class AccountLoginErrorViewedTrackEvent(
    val error: String?
) : TrackingEvent{
    override val name: String
        get() = "accountLoginErrorViewed"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            KEY_ERROR to error
        ).toBundle()

    companion object {
        private const val KEY_ERROR = "error"
    }
}

/*
 * Builds the "subscriptionCancelRequested" analytics event carrying a single optional reason,
 * which is sent under "reason" through toParams even when null; it is never sampled and reports
 * itself as disabled.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toParams

data class SubscriptionCancelRequestedTrackEvent(
    private val reason: String?
) : TrackingEvent {
    override val name: String
        get() = "subscriptionCancelRequested"
    override val isSampled: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = false
    override val parameters: Map<String, Any?>
        get() {
            return mapOf(
                "reason" to reason
            ).toParams()
        }
}

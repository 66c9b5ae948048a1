/*
 * Builds the "checkoutStarted" analytics event, whose only parameter is the products list passed
 * through toParams as given, even when it is null; it is never sampled and reports itself as
 * disabled.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toParams

data class CheckoutStartedTrackEvent(
    private val products: ArrayList<Any?>?
) : TrackingEvent {
    override val name: String
        get() = "checkoutStarted"
    override val isSampled: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = false
    override val parameters: Map<String, Any?>
        get() {
            return mapOf(
                "products" to products
            ).toParams()
        }
}

/*
 * Reports removed cart contents as a "hubUpdateMessageViewed" event, with each removed product
 * kept as a nested item.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class HubUpdateMessageViewedTrackEvent(
val currency: String,
val removedCartValue: Double,
val removedProducts: ArrayList<RemovedProductsItem>,
) : TrackingEvent {
/**
 * One entry per removed product.
 */
data class RemovedProductsItem(
val quantity: Int,
val sku: String,
)
override val name: String = "hubUpdateMessageViewed"
/**
 * Each removed product becomes its own parameter map, also built by EventParams.build, so
 * removed_products holds a list of maps; an empty list stays empty.
 */
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
    "currency" to currency,
        "removed_cart_value" to removedCartValue,
        "removed_products" to removedProducts.map { EventParams.build(mapOf(
    "quantity" to it.quantity,
            "sku" to it.sku,
))
    },
))
}

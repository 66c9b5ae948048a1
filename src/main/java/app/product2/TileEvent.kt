/*
 * Defines the closed set of events a product tile sends to screens, each carrying the tracking
 * origin held by the base class, so a when over TileEvent needs no else branch.
 */
package app.product2

import app.checkout2.DeliveryState
import app.navigation2.ProductDetail

sealed class TileEvent(
    val trackingOrigin: ProductDetail,
) {
    class RemoveEvent(val id: String, trackingOrigin: ProductDetail) :
        TileEvent(trackingOrigin)

    class AddEvent(
        val id: String,
        val count: Long,
        trackingOrigin: ProductDetail,
        val limit: Int?,
        val enabled: Boolean?,
    ) :
        TileEvent(trackingOrigin)


    /**
     * Only accepts the Unspecified tracking origin.
     */
    class CountEvent(val count: Long, trackingOrigin: ProductDetail.Unspecified) :
        TileEvent(trackingOrigin)

    /**
     * interaction is the checkout CountEvent type, not the nested TileEvent.CountEvent that has
     * the same simple name.
     */
    class BlockedEvent(
        val reason: DeliveryState,
        val interaction: app.checkout2.CountEvent,
        trackingOrigin: ProductDetail
    ) : TileEvent(trackingOrigin)
}

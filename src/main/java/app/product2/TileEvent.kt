package app.product2

import app.checkout2.DeliveryState
import app.checkout2.Interaction
import app.navigation2.ProductDetail

sealed class TileEvent(
    val trackingOrigin: ProductDetail,
) {
    class RemoveEvent(val id: String, trackingOrigin: ProductDetail) :
        TileEvent(trackingOrigin)

    /**
     * limit and enabled carry mdq and isDuplicatedMdqProduct through unchanged, nulls included.
     */
    class AddEvent(
        val id: String,
        val count: Long,
        trackingOrigin: ProductDetail,
        val limit: Int?,
        val enabled: Boolean?,
    ) :
        TileEvent(trackingOrigin)


    /**
     * Only accepts the Default tracking origin.
     */
    class CountEvent(val count: Long, trackingOrigin: ProductDetail.Default) :
        TileEvent(trackingOrigin)

    class BlockedEvent(
        val reason: DeliveryState,
        val interaction: Interaction,
        trackingOrigin: ProductDetail
    ) : TileEvent(trackingOrigin)
}

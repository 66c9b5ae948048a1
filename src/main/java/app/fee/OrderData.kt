/*
 * Groups the display-ready fields of one order: text for its number, date and item count, product
 * tiles, a delivery flag and an optional banner.
 */
package app.fee

import app.product2.ProductTileState
import app.ui2.BannerState

data class OrderData(
    val number: String,
    val dateText: String,
    val itemCountText: String,
    val products: List<ProductTileState>,
    val isDelivered: Boolean,
    val infoBanner: BannerState?
) {

    companion object {
        /**
         * Blank placeholder used by ViewState.DEFAULT; isDelivered false keeps the binder from
         * showing the invoice request.
         */
        val EMPTY: OrderData = OrderData(
            number = "",
            dateText = "",
            itemCountText = "",
            products = emptyList(),
            isDelivered = false,
            infoBanner = null
        )
    }
}

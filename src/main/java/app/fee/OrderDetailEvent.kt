/*
 * Lists the screen-entry and user actions the order-detail screen sends through onEvent, each
 * carrying only the data its handler needs, such as an order id or product SKU.
 */
package app.fee

import app.navigation2.ProductDetail

sealed interface OrderDetailEvent {

    data class OnEnterScreen(val orderId: String) : OrderDetailEvent

    data object OnContactCustomerSupportClicked : OrderDetailEvent
    data class OnRequestInvoice(val orderId: String) : OrderDetailEvent
    data object OnOrderNumberClicked : OrderDetailEvent
    data object OnBrowseProductsClicked : OrderDetailEvent
    data class OnProductDetailClicked(
        val productSku: String,
        val trackingOrigin: ProductDetail
    ) : OrderDetailEvent

    data object OnBackClicked : OrderDetailEvent

    data class OnFeeInfoClick(val wasOnCancelledPage: Boolean) : OrderDetailEvent
}

/*
 * Lists the inputs the cart view model reacts to as one sealed interface, so a when over them can
 * be exhaustive. The objects carry no data, and the classes carry what their handlers need, such
 * as SKUs, alert payloads or tracking data.
 */
package com.melvotec.consumer.feature.cart

import app.cart.model.CartData
import app.fees3.FeeAlert
import app.layout.VisibleProduct
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.product2.TileEvent
import delivery.tiers.TrackingData

sealed interface CartEvent {
    data object UserRegistered : CartEvent

    data object Back : CartEvent

    /**
     * Tag and data are untyped: the click handler compares the tag to string constants and casts
     * the data to RemoteCart.
     */
    data class CartAlertDialogClicked(
        val tag: Any?,
        val data: Any?,
    ) : CartEvent

    data class MdqAcknowledged(
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail,
    ) : CartEvent

    data object EmptyCtaClick : CartEvent

    data object OnPause : CartEvent

    data object OnResume : CartEvent

    data object ScreenOpened : CartEvent

    data object AddressAlertSelectAddress : CartEvent

    /**
     * The debounced basket collector also sends this for a checkout action.
     */
    data object CheckoutButtonClicked : CartEvent

    data object DeliveryFeeInfoClicked : CartEvent

    data object DismissOOSFlowDialog : CartEvent

    data class HubClosureMessageShown(val closureCase: CartData.ClosureCase) : CartEvent

    data class ProductEventWrapper(val uiEvent: TileEvent) : CartEvent

    data class ProductImpressions(val visibleProducts: List<VisibleProduct>) : CartEvent

    data class RemoveOOSItems(val skus: List<String>) : CartEvent

    data class ReplaceOOSItems(val skusWithQuantity: List<ProductTileState>) : CartEvent

    data class PaymentReceivedDialogClicked(val orderId: String?) : CartEvent

    data class FeeAlertReceived(val feeAlert: FeeAlert) : CartEvent

    data class TrackingTriggered(val trackingData: TrackingData.Triggered) : CartEvent
}

/*
 * Holds one order's full data: items, prices, fees, hub, delivery address and state, plus an
 * optional cancellation and banner. Two extra values are computed once, at construction, from the
 * constructor arguments.
 */
package app.order

import address3.PlaceType
import app.cart.model.CheckoutData
import app.cart.model.Price
import app.cart.model2.ProductWrapper

public data class OrderDetail(
    val id: String,
    val number: String,
    val productWrappers: ArrayList<ProductWrapper>,
    val refundable: Boolean,
    val reasons: List<ReasonWrapper>,
    val timeStamp: String,
    val status: String,
    val subtotal: Price,
    val discount: Price,
    val total: Price,
    val riderTip: Price,
    val recyclingDeposit: Price,
    val isDelivered: Boolean,
    val checkoutData: CheckoutData,
    val hubSlug: String,
    val hubCity: String?,
    val hubCountryCode: String,
    val deliveryState: DeliveryState,
    val orderCancellation: OrderCancellation?,
    val deliveryAddress: String,
    val deliveryPostalCode: String,
    val deliveryCity: String,
    val buildingType: PlaceType?,
    val addressFieldsInfo: String?,
    val deliveryNote: String?,
    val fees: LinkedHashMap<*, *>,
    val smallOrderFeeThreshold: Price?,
    val discountedDeliveryFee: Price?,
    val infoBanner: InfoBanner?,
) {
    /**
     * Exposes the same list as reasons under a second name.
     */
    val reasonList: List<ReasonWrapper> = reasons

    /**
     * Total units over all lines, so quantities 2 and 3 give 5 and an empty list gives 0. It is
     * computed once, so later changes to the ArrayList do not update it.
     */
    val totalAmount: Long = productWrappers.sumOf { it.quantity }
}

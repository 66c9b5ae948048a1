/*
 * Serializable snapshot of a cart as the repository returns it. It holds products, a price
 * breakdown, fees keyed by name, order and location details, and optional promotions and
 * subscriber savings.
 */
package app.cart3

import java.io.Serializable

data class RemoteCart(
    val id: String,
    val cartProducts: ArrayList<CartProduct>,
    val discount: CartPrice,
    val subtotalPrice: CartPrice,
    val totalPrice: CartPrice,
    val fees: LinkedHashMap<String, CartFee>,
    val riderTip: CartPrice,
    val recyclingDeposit: CartPrice,
    val voucherCode: String?,
    val remoteCartOrder: RemoteCartOrder?,
    val hubSlug: String,
    val city: String,
    val countryCode: String,
    val cartState: CartState,
    val postCode: String,
    val note: String,
    val promotions: CartPromotions?,
    val savedDeliveryFeeForSubscriber: CartPrice?,
    val savedPriorityFeeForSubscriber: CartPrice?,
    val discountedDeliveryFee: CartPrice?,
    val totalSaving: CartPrice?,
) : Serializable {
    /**
     * Returns null when the fees map has no "delivery_fee" entry.
     */
    fun getDeliveryFee() = fees["delivery_fee"]
}

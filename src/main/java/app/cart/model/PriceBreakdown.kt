/*
 * Groups the price lines of a cart. The delivery and priority fees are not stored as fields but
 * read from the fees map by key on each access. EMPTY gives a breakdown where every Price is zero
 * EUR and there are no fees.
 */
package app.cart.model

import app.cart3.CartFee

data class PriceBreakdown(

    val discount: Price,
    val subtotalPrice: Price,
    val totalPrice: Price,
    val riderTip: Price,
    val recyclingDeposit: Price,
    val savedDeliveryFeeForSubscriber: Price,
    val savedPriorityFeeForSubscriber: Price,
    val fees: Map<String, CartFee>,
    val discountedDeliveryFee: Price?
) {
    val deliveryFee: Price?
        get() = fees["delivery_fee"]?.price?.let { Price(it.amount, it.currency, null) }

    val priorityDeliveryFee: Price?
        get() = fees["priority_delivery"]?.price?.let { Price(it.amount, it.currency, null) }

    companion object {
        /**
         * The fees map is empty here, so both deliveryFee and priorityDeliveryFee read as null,
         * and discountedDeliveryFee is null as well.
         */
        val EMPTY: PriceBreakdown = PriceBreakdown(
            discount = Price.ZERO,
            subtotalPrice = Price.ZERO,
            totalPrice = Price.ZERO,
            riderTip = Price.ZERO,
            recyclingDeposit = Price.ZERO,
            savedDeliveryFeeForSubscriber = Price.ZERO,
            savedPriorityFeeForSubscriber = Price.ZERO,
            fees = emptyMap(),
            discountedDeliveryFee = null
        )
    }
}

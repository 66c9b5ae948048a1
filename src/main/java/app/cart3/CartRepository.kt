package app.cart3

import address3.Address2
import delivery.TimeSlot

/**
 * Every call resolves to Either: a CartError on failure, otherwise the resulting DomainCart2.
 */
interface CartRepository {
    suspend fun updateProducts(
        cartId: String,
        sessionId: String,
        postcode: String,
        hubSlug: Address2,
        products: List<CartProduct>?,
        totalPrice: Int,
        priorityDeliveryFee: String,
        timeSlot: TimeSlot?
    ): Either<CartError, DomainCart2>

    /**
     * The tip is a CartPrice, so it carries its own currency.
     */
    suspend fun updateRiderTip(
        cartId: String,
        amount: CartPrice
    ): Either<CartError, DomainCart2>

    suspend fun applyVoucher(
        cartId: String,
        productSku: String,
        voucherCode: String
    ): Either<CartError, DomainCart2>

    suspend fun addProducts(
        cartId: String,
        sessionId: String,
        postcode: String,
        hubSlug: Address2,
        timeSlot: TimeSlot?
    ): Either<CartError, DomainCart2>
}

package app.cart3

import address3.Address
import api.ApiResult
import delivery.TimeSlot

/**
 * Every call resolves to an ApiResult: the resulting RemoteCart (nothing for the delivery
 * information update), or the error the backend or the connection gave.
 */
interface CartRepository {
    suspend fun updateProducts(
        hub: String,
        locale: String,
        cartId: String,
        selectedAddress: Address,
        products: List<CartProduct>?,
        promisedTime: Int,
        source: String,
        timeSlot: TimeSlot?
    ): ApiResult<RemoteCart>

    /**
     * The tip is a CartPrice, so it carries its own currency.
     */
    suspend fun updateRiderTip(
        cartId: String,
        tip: CartPrice
    ): ApiResult<RemoteCart>

    suspend fun applyVoucher(
        hub: String,
        locale: String,
        cartId: String
    ): ApiResult<RemoteCart>

    suspend fun addProducts(
        hub: String,
        locale: String,
        cartId: String,
        selectedAddress: Address,
        timeSlot: TimeSlot?
    ): ApiResult<Unit>
}

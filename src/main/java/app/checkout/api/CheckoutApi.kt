/*
 * Declares the suspending calls that create a checkout cart and change its items, delivery
 * address, delivery location and payment method. A cart is created from country, store, customer
 * and user ids, and every later call names it by cartId. Each call returns Any?, so callers must
 * check the type of what comes back.
 */
package app.checkout.api

interface CheckoutApi {
    suspend fun createCheckoutCart(
        countryCode: String,
        storeId: String,
        customerId: String,
        userId: String,
        voucherCode: String?,
        source: String?
    ): Any?

    suspend fun updateItemQuantity(
        countryCode: String,
        storeId: String,
        cartId: String,
        quantity: Double,
        itemId: String
    ): Any?

    suspend fun addItem(
        countryCode: String,
        storeId: String,
        cartId: String,
        quantity: Double,
        productId: String
    ): Any?

    suspend fun setDeliveryAddress(
        countryCode: String,
        storeId: String,
        cartId: String,
        addressId: String?,
        instructions: String?
    ): Any?

    suspend fun getCart(cartId: String): Any?

    suspend fun setPaymentMethod(
        countryCode: String,
        storeId: String,
        cartId: String,
        paymentMethod: String?,
        paymentMethodDetails: String?
    ): Any?

    suspend fun updateDeliveryLocation(
        countryCode: String,
        cartId: String,
        latitude: Double,
        longitude: Double,
        addressId: String
    ): Any?
}

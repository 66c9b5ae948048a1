/*
 * Creates a new cart on the server from an address and a list of products, stores the returned
 * cart id, and then requests payment processing for that id. The address is mapped once into a DTO
 * that fills both address fields. The create call's result is wrapped by SimplifiedCartRequest,
 * and each outcome is brought to one result type before handleResult runs with retry on. Cart
 * state is emitted before any network call.
 */
package app.billing

import address3.Address as Address2
import address3.BuildingType
import api.ApiResult
import app.cart3.CartProduct
import com.melvotec.consumer.api.cart.impl.dto.CartAddressDto
import com.melvotec.consumer.api.cart.impl.dto.CartCoordinateDto
import com.melvotec.consumer.api.cart.impl.dto.CreateCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedProductWrapperDto
import app.cart.model.HubDetail
import cart.remote.SimplifiedCartRequest

/**
 * The product list is taken at construction and read on each invocation.
 */
class CreateCartFlow(
    private val repository: CartRepositoryImpl,
    private val cartItems: List<CartProduct>
) {
    suspend operator fun invoke(
        cartInfo: HubDetail,
        address: Address2,
        paymentToken: String,
        paymentGateway: String,
        paymentMethod: String
    ): Any? {
        repository.emitCartState()

        val source = cartInfo.slug
        // the same address is sent as both customer and warehouse address
        val addressDto = CartAddressDto(
            id = address.remoteId,
            tag = address.tag.value,
            cityName = address.city,
            cityId = null,
            countryCode = address.countryCode,
            countryId = "",
            firstName = "",
            lastName = "",
            postCode = address.postCode,
            streetAddress = address.streetAddress,
            customerId = null,
            buildingNumber = address.buildingNumber,
            floorNumber = address.floorNumber,
            nameOnDoorbell = address.nameOnDoorbell,
            buildingType = address.buildingType?.value ?: BuildingType.default(),
            buildingLocation = address.buildingLocation
        )
        // The hub slug is passed as the first two arguments, and the address's coordinate is sent
        // as the cart location.
        val apiCart = repository.apiService.api.createCartRequest(
            source,
            source,
            paymentToken,
            "adyen",
            CreateCartRequestDto(
                customerAddress = addressDto,
                warehouseAddress = addressDto,
                location = CartCoordinateDto(
                    latitude = address.coordinate.latitude,
                    longitude = address.coordinate.longitude
                ),
                products = cartItems.map {
                    // Each cart product becomes one entry carrying only its SKU and quantity, so
                    // an empty cart list gives an empty product list.
                    SimplifiedProductWrapperDto(
                        productSKU = it.productSKU,
                        productQuantity = it.quantity
                    )
                },
                null
            )
        )

        val checkoutCart = SimplifiedCartRequest(
            request = apiCart, logger = repository.apiService.logger)

        // Error and Exception are rewrapped so every branch yields the same result type for
        // handleResult.
        val result = when (checkoutCart) {
            is ApiResult.Success -> {
                val cartId = checkoutCart.value.id
                // the new cart id is stored for both the cart and its tracking
                val editor = repository.cartStorage.preferences.edit()
                editor.putString("cart_id", cartId)
                editor.putString("tracking_cart_id", cartId)
                // apply makes the new values visible in memory at once, while the disk write may
                // finish later. The payment request below takes the id from the response rather
                // than from storage.
                editor.apply()

                repository.apiService.processPaymentRequest(
                    hubName = cartInfo.slug,
                    paymentToken = paymentToken,
                    cartId = checkoutCart.value.id
                )
            }
            is ApiResult.Error -> ApiResult.Error(checkoutCart.error)
            is ApiResult.Exception -> ApiResult.Exception(checkoutCart.exception)
        }
        return repository.handleResult(result, true)
    }

}

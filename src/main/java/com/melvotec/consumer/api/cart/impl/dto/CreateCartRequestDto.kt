/*
 * Carries the data for creating a cart. The two addresses, the delivery coordinates and the
 * product lines are required, while notes may be null or absent; the Kotlin names map to
 * snake_case JSON keys.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCartRequestDto(
    @Json(name = "shipping_address") val shippingAddress: CartAddressDto,
    @Json(name = "billing_address") val billingAddress: CartAddressDto,
    @Json(name = "delivery_coordinates") val deliveryCoordinates: CartCoordinateDto,
    @Json(name = "lines") val lines: List<SimplifiedProductWrapperDto>,
    @Json(name = "notes") val notes: String?
)

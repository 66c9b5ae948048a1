/*
 * Bundles cart update data under snake_case keys. The shipping and billing addresses, lines and
 * timeSlot may be null, while deliveryCoordinates and pdt are non-null.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCartRequestDto(
    @Json(name = "shipping_address")
    val shippingAddress: CartAddressDto?,
    @Json(name = "billing_address")
    val billingAddress: CartAddressDto?,
    @Json(name = "delivery_coordinates")
    val deliveryCoordinates: CartCoordinateDto,
    @Json(name = "lines")
    val lines: List<SimplifiedProductWrapperDto>?,
    @Json(name = "promised_delivery_time")
    val pdt: Int,
    @Json(name = "updated_slot")
    val timeSlot: TimeSlotDto?,
)

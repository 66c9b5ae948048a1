/*
 * Request body of three optional fields, the two addresses and a time slot, each under a
 * snake_case JSON key.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateDeliveryInfoRequestDto(
	@Json(name = "shipping_address")
	val shippingAddress: SimplifiedAddressDto?,
	@Json(name = "billing_address")
	val billingAddress: SimplifiedAddressDto?,
	@Json(name = "updated_slot")
	val timeSlot: TimeSlotDto?,
)

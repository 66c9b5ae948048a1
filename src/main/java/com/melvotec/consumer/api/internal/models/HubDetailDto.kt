/*
 * Holds a hub's details: open state, opening and closing times, minimum order and shipping fee as
 * PriceDto values, and a phone number. All of these are required. The closed message and the
 * closure details are nullable.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HubDetailDto(
    @Json(name = "is_closed") val isClosed: Boolean,
    @Json(name = "closing") val closingTime: String,
    @Json(name = "opening") val openingTime: String,
    @Json(name = "minimum_order_value") val minimumOrderAmount: PriceDto,
    @Json(name = "shipping_fee") val deliveryFee: PriceDto,
    @Json(name = "intercom_number") val phoneNumber: String,
    @Json(name = "closed_message") val closedMessage: String?,
    @Json(name = "closure") val closure: HubClosureDto?,
)

/*
 * Models the error body of a cart request: an optional error, an order, the unavailable SKUs read
 * from the JSON key "items", and tracking data. Every property may be absent.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.melvotec.consumer.api.checkout.impl.dto.TrackingDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartErrorDto(
    @Json(name = "error")
    val error: ErrorDto?,

    @Json(name = "order")
    val order: OrderDto?,

    @Json(name = "items")
    val unavailableSkus: List<SkuWrapperDto>?,

    @Json(name = "trackingData")
    val trackingData: TrackingDataDto?,
)

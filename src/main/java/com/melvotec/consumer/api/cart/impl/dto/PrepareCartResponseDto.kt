/*
 * Response shape in which status is the only required field; reason, order, items and trackingData
 * may be absent or null.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.melvotec.consumer.api.checkout.impl.dto.TrackingDataDto

/**
 * The JSON key "items" fills unavailableSkus.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
internal class PrepareCartResponseDto(

  @com.squareup.moshi.Json(name = "status")
  val status: String,

  @com.squareup.moshi.Json(name = "reason")
  val reason: String?,

  @com.squareup.moshi.Json(name = "order")
  val order: OrderDto?,

  @com.squareup.moshi.Json(name = "items")
  val unavailableSkus: kotlin.collections.List<SkuWrapperDto>?,

  @com.squareup.moshi.Json(name = "trackingData")
  val trackingData: TrackingDataDto?
)

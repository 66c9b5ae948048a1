package com.melvotec.consumer.api.cart.impl.dto

/**
 * Only status is required; "items" maps to unavailableSkus, and every other field may be absent or
 * null.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class PrepareCartResponseDto(

  @app.typeinfo.Json(name = "status")
  val status: String,

  @app.typeinfo.Json(name = "reason")
  val reason: String?,

  @app.typeinfo.Json(name = "order")
  val order: OrderDto?,

  @app.typeinfo.Json(name = "items")
  val unavailableSkus: kotlin.collections.List<SkuWrapperDto>?,

  @app.typeinfo.Json(name = "trackingData")
  val trackingData: TrackingDataDto?
)

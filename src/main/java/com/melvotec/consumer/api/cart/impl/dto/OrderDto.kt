package com.melvotec.consumer.api.cart.impl.dto

/**
 * Maps the JSON key "id" to orderId; the value is required.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class OrderDto(

  @app.typeinfo.Json(name = "id")
  val orderId: String
)

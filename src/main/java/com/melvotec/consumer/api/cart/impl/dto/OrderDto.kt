/*
 * Order reference whose JSON key "id" is exposed as orderId.
 */
package com.melvotec.consumer.api.cart.impl.dto

@com.squareup.moshi.JsonClass(generateAdapter = true)
class OrderDto(

  @com.squareup.moshi.Json(name = "id")
  val orderId: String
)

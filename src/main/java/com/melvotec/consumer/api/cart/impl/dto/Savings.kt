/*
 * Wrapper whose only field, total, may be absent or null.
 */
package com.melvotec.consumer.api.cart.impl.dto

@com.squareup.moshi.JsonClass(generateAdapter = true)
class Savings(

  @com.squareup.moshi.Json(name = "total")
  val total: CartPriceDto?
)

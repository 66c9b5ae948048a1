/*
 * Price breakdown with five required CartPriceDto entries and three nullable ones,
 * recyclingDeposit, storageFee and lateNight; JSON keys match the property names.
 */
package com.melvotec.consumer.api.cart.impl.dto

/**
 * Moshi serves this class with PriceBreakdownV2DtoJsonAdapter because generateAdapter is true.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
class PriceBreakdownV2Dto(

  @com.squareup.moshi.Json(name = "shipping")
  val shipping: CartPriceDto,

  @com.squareup.moshi.Json(name = "discount")
  val discount: CartPriceDto,

  @com.squareup.moshi.Json(name = "subTotal")
  val subTotal: CartPriceDto,

  @com.squareup.moshi.Json(name = "total")
  val total: CartPriceDto,

  @com.squareup.moshi.Json(name = "riderTip")
  val riderTip: CartPriceDto,

  @com.squareup.moshi.Json(name = "recyclingDeposit")
  val recyclingDeposit: CartPriceDto?,

  @com.squareup.moshi.Json(name = "storageFee")
  val storageFee: CartPriceDto?,

  @com.squareup.moshi.Json(name = "lateNight")
  val lateNight: CartPriceDto?
)

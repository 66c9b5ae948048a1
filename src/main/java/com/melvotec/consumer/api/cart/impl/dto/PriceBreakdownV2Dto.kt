package com.melvotec.consumer.api.cart.impl.dto

/**
 * shipping, discount, subTotal, total and riderTip are required; recyclingDeposit, storageFee and
 * lateNight may be absent or null.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class PriceBreakdownV2Dto(

  @app.typeinfo.Json(name = "shipping")
  val shipping: CartPriceDto,

  @app.typeinfo.Json(name = "discount")
  val discount: CartPriceDto,

  @app.typeinfo.Json(name = "subTotal")
  val subTotal: CartPriceDto,

  @app.typeinfo.Json(name = "total")
  val total: CartPriceDto,

  @app.typeinfo.Json(name = "riderTip")
  val riderTip: CartPriceDto,

  @app.typeinfo.Json(name = "recyclingDeposit")
  val recyclingDeposit: CartPriceDto?,

  @app.typeinfo.Json(name = "storageFee")
  val storageFee: CartPriceDto?,

  @app.typeinfo.Json(name = "lateNight")
  val lateNight: CartPriceDto?
)

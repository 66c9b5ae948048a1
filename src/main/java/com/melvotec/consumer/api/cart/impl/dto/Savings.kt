package com.melvotec.consumer.api.cart.impl.dto

/**
 * total may be absent or null, so an empty object is valid.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class Savings(

  @app.typeinfo.Json(name = "total")
  val total: CartPriceDto?
)

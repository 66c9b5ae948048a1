package com.melvotec.consumer.api.cart.impl.dto

/**
 * The product list travels under the JSON key "lines" and is required.
 */
@app.typeinfo.JsonClass(generateAdapter = true)
internal class PrepareCartRequestDto(

  @app.typeinfo.Json(name = "lines")
  val products: kotlin.collections.List<SimplifiedProductWrapperDto>
)

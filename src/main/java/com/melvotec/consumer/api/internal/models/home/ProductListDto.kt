package com.melvotec.consumer.api.internal.models.home

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The JSON key is "products". The list is required, but it may be empty.
 */
@JsonClass(generateAdapter = true)
internal class ProductListDto (
  @Json(name = "products")
  val productStubs: List<ProductStubDto>,
)

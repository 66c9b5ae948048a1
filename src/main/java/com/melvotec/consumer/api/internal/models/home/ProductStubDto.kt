package com.melvotec.consumer.api.internal.models.home

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * sku is required. productContext may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal class ProductStubDto (
  @Json(name = "sku")
  val sku: String,
  @Json(name = "productContext")
  val productContext: String?,
)

/*
 * A product reference with a required sku and an optional productContext, both read from JSON keys
 * of the same name.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductStubDto (
  @Json(name = "sku")
  val sku: String,
  @Json(name = "productContext")
  val productContext: String?,
)

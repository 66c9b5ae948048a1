/*
 * Wraps the required list of product stubs read from the JSON key "products".
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductListDto (
  @Json(name = "products")
  val productStubs: List<ProductStubDto>,
)

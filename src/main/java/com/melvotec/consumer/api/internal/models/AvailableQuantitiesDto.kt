/*
 * Pairs a product SKU with a quantity; both keys are required when read.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailableQuantitiesDto(
  @Json(name = "product_sku")
  val productSKU: String,
  @Json(name = "quantity")
  val quantity: Long,
)

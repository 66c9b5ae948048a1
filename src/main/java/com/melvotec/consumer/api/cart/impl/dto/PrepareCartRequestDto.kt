/*
 * Request body whose JSON key "lines" holds the non-null products list.
 */
package com.melvotec.consumer.api.cart.impl.dto

@com.squareup.moshi.JsonClass(generateAdapter = true)
internal class PrepareCartRequestDto(

  @com.squareup.moshi.Json(name = "lines")
  val products: kotlin.collections.List<SimplifiedProductWrapperDto>
)

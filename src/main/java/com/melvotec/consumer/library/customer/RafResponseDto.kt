/*
 * Top-level response with a required integer code and a required RafDataDto under data.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RafResponseDto(
  @Json(name = "code")
  val code: Int,
  @Json(name = "data")
  val data: RafDataDto,
)

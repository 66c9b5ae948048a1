package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The generated adapter requires both the numeric code and the data object.
 */
@JsonClass(generateAdapter = true)
class RafResponseDto(
  @Json(name = "code")
  val code: Int,
  @Json(name = "data")
  val data: RafDataDto,
)

package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The generated adapter requires the raf key with a non-null value.
 */
@JsonClass(generateAdapter = true)
class RafDataDto(
  @Json(name = "raf")
  val raf: RafDto,
)

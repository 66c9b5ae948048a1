/*
 * Wraps one required RafDto under the JSON key raf.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RafDataDto(
  @Json(name = "raf")
  val raf: RafDto,
)

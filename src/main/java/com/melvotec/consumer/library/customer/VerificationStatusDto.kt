/*
 * Wraps the required VerificationStatusDataDto that arrives under the JSON key data.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerificationStatusDto(
  @Json(name = "data")
  val data: VerificationStatusDataDto,
)

package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The data key must be present and non-null for parsing to succeed.
 */
@JsonClass(generateAdapter = true)
class VerificationStatusDto(
  @Json(name = "data")
  val data: VerificationStatusDataDto,
)

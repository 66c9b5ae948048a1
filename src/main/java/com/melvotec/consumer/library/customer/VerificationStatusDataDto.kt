package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The flag has no default, so an absent or null value fails parsing instead of reading as false.
 */
@JsonClass(generateAdapter = true)
class VerificationStatusDataDto(
  @Json(name = "isPhoneVerified")
  val isPhoneVerified: Boolean,
)

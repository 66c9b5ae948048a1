/*
 * One required Boolean, read from and written to the key isPhoneVerified.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerificationStatusDataDto(
  @Json(name = "isPhoneVerified")
  val isPhoneVerified: Boolean,
)

/*
 * Request body holding one required voucher code string under the code key.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherCodeDto(
  @Json(name = "code")
  val code: String
)

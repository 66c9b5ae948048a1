/*
 * Holds one required voucher code, serialized under the JSON name voucher_code.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class VoucherRequestDto(
  @Json(name = "voucher_code")
  val voucherCode: String
)
